package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

/** Face a generation slot shows: empty, the task's result side, or its configuration side. */
enum class GenerationSlotFace {
    Empty,
    TaskFront,
    TaskConfig,
}
