package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.unit.Dp

/**
 * The private constructor means instances are only built from inside this class.
 */
internal data class CreativeHistoryMediaSize private constructor(
    val width: Dp,
    val height: Dp,
)
