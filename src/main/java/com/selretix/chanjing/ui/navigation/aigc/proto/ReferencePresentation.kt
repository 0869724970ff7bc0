package com.selretix.chanjing.ui.navigation.aigc.proto

/** How a model takes its references: a common list, a first frame, or first and last frames. */
enum class ReferencePresentation {
    COMMON,
    FIRST_FRAME,
    FIRST_LAST_FRAME
}
