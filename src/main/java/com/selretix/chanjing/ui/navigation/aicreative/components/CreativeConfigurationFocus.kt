package com.selretix.chanjing.ui.navigation.aicreative.components

/** Where the configuration panel scrolls to when it opens. */
enum class CreativeConfigurationFocus {
    TOP,
    DURATION,
    RATIO
}
