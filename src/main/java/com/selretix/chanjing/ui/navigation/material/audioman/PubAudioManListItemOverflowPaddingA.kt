/*
 * Sets a padding state to 4dp when laid-out text visually overflows and to 0dp otherwise, for use
 * as a text layout callback.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PubAudioManListItemOverflowPaddingA(
    private val padding: MutableState<Dp>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // The state is written on every layout result, so the padding tracks the text as it
        // changes.
        padding.value = if (result.hasVisualOverflow) {
            4.dp
        } else {
            0.dp
        }
    }
}
