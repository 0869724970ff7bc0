/*
 * Callback that sets the held Boolean state to true each time it runs.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
