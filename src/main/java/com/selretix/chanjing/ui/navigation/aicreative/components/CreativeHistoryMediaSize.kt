package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.unit.Dp

/** Width and height of a history media cell. */
data class CreativeHistoryMediaSize(
    val width: Dp,
    val height: Dp,
)
