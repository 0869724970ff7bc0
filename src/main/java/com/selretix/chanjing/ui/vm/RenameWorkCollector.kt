/*
 * Handles the result of a rename request: it hides the loading indicator and, on success,
 * refreshes the list and shows a toast.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.LoadingManager
import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RenameWorkCollector(
    val project: VideoDraftProject,
    val model: VideoAndDraftViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onRenameResult(value)
    }

    private suspend fun onRenameResult(success: Boolean) {
        // The indicator is hidden before the result is checked, so a failed rename only clears it
        // and shows no message.
        LoadingManager.getInstance().hide()
        if (success) {
            if (project.hasLocalDraft()) {
                // If no local draft, do not wait.
                delay(200)
            }
            model.refresh(false)
            ToastUtil.showToast("操作成功")
        }
    }
}
