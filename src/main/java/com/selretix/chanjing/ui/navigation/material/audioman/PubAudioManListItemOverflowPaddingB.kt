/*
 * Acts as a text layout callback that turns visual overflow into a padding state value, the same
 * way as the A variant.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 文本发生 overflow 时设为 4dp，否则为 0dp */
class PubAudioManListItemOverflowPaddingB(
    private val padding: MutableState<Dp>,
) : (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) {
        // Text that stops overflowing after a change, for example a shorter string, sets the
        // padding back to 0dp.
        padding.value = if (result.hasVisualOverflow) {
            4.dp
        } else {
            0.dp
        }
    }
}
