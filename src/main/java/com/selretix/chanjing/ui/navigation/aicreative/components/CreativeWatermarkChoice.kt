package com.selretix.chanjing.ui.navigation.aicreative.components

/**
 * How a downloaded work is saved: as it is, with the AI label added, or with the label the
 * media already carries.
 */
enum class CreativeWatermarkChoice {
    ORIGINAL,
    ADD_LABEL,
    EMBEDDED_LABEL
}
