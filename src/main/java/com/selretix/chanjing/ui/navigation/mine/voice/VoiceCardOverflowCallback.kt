/*
 * Text layout callback that sets a shared height to 4 dp when the laid-out text overflows its
 * bounds, and back to 0 dp otherwise, on each layout.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class VoiceCardOverflowCallback(
    private val heightState: MutableState<Dp>
) : (TextLayoutResult) -> Unit {
    override fun invoke(value: TextLayoutResult) {
        heightState.value = if (value.hasVisualOverflow) 4.dp else 0.dp
    }
}
