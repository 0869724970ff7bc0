/*
 * Writes true to the given state only when it receives true, and false values never clear the flag
 * here.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState

private class RefreshLoadingSetTrue(
    private val state: MutableState<Boolean>,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        if (loading) {
            state.value = true
        }
    }
}
