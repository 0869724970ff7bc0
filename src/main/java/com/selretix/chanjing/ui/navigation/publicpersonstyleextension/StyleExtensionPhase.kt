package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** First the ability is chosen, then it is configured. */
enum class StyleExtensionPhase {
    ABILITY,
    CONFIGURATION,
}
