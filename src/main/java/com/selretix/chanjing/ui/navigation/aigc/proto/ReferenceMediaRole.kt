package com.selretix.chanjing.ui.navigation.aigc.proto

/** Slot a reference takes: any place, or the first or last frame of a video. */
enum class ReferenceMediaRole {
    GENERAL,
    FIRST_FRAME,
    LAST_FRAME
}
