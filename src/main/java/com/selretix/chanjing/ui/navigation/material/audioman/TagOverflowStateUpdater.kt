/*
 * On each layout result, sets state to 4dp when the text visually overflows its bounds and to 0dp
 * otherwise.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TagOverflowStateUpdater(
    val state: MutableState<Dp>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        state.value = if (textLayoutResult.hasVisualOverflow) 4.dp else 0.dp
    }
}
