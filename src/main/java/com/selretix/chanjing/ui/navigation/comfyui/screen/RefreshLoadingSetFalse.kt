/*
 * Writes false to the given state only when it receives false, and true values leave the state
 * untouched.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

private class RefreshLoadingSetFalse(
    private val state: MutableState<Boolean>,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        if (!loading) {
            state.value = false
        }
    }
}
