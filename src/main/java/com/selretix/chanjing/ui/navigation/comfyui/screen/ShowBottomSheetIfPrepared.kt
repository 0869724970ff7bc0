/*
 * Opens the bottom sheet only when the model reports that image replacement was prepared, and a
 * false result leaves the sheet state unchanged.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import kotlinx.coroutines.CoroutineScope

private class ShowBottomSheetIfPrepared(
    private val model: ComfyuiRp,
    private val showBottomSheet: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.prepareImageReplacement()) {
            showBottomSheet.value = true
        }
    }
}
