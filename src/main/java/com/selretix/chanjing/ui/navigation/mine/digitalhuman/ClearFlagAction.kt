/*
 * Callback that sets the held Boolean state to false each time it runs.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
