package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** The confirmation dialog the page shows, if any. */
enum class StyleExtensionConfirmation {
    NONE,
    REPLACE_PROMPT,
    DISCARD_CONFIGURATION,
}
