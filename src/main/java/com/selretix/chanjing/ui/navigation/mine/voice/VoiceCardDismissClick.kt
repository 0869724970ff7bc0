/*
 * Click handler that hides whatever the shared boolean state controls by setting it to false.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState

class VoiceCardDismissClick(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
