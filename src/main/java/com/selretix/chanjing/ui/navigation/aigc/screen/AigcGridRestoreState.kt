package com.selretix.chanjing.ui.navigation.aigc.screen

/** Whether the tools grid still has to restore its saved scroll position. */
enum class AigcGridRestoreState {
    Pending,
    Done
}
