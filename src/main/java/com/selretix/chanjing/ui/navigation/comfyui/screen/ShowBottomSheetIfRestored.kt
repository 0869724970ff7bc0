/*
 * Sets the bottom sheet flag to true only if the model restores an authorized draft, and otherwise
 * the existing sheet state stays as it was.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import kotlinx.coroutines.CoroutineScope

private class ShowBottomSheetIfRestored(
    private val model: ComfyuiRp,
    private val showBottomSheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.restoreAuthorizedDraft()) {
            showBottomSheet.value = true
        }
    }
}
