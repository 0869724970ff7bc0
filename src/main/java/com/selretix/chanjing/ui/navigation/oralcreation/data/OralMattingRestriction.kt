package com.selretix.chanjing.ui.navigation.oralcreation.data

/** Why the person background cannot be removed: the source video is too long, or the figure does not support it. */
enum class OralMattingRestriction {
    LONG_SOURCE,
    UNSUPPORTED,
}
