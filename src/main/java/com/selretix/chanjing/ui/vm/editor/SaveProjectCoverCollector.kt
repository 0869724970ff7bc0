/*
 * Checks each save response against the target workspace. A non-zero code becomes a log warning
 * plus an error message, and success shows nothing.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.CommonUtils

/**
 * 保存项目封面结果收集器：工作区仍可访问时，非 0 响应码记录日志并提示错误。
 */
private class SaveProjectCoverCollector(
    private val viewModel: VideoEditorViewModel,
    private val targetWorkspace: VideoEditorViewModel.WorkspaceAccessSnapshot
) : kotlinx.coroutines.flow.FlowCollector<com.selretix.chanjing.entity.DataResponse<*>> {
    override suspend fun emit(response: com.selretix.chanjing.entity.DataResponse<*>) {
        // Responses that arrive after workspace access is lost are dropped without any feedback.
        if (!viewModel.ensureWorkspaceAccess(targetWorkspace, false)) return
        if (response.code != 0) {
            LogPrinter.w("VideoEditorViewModel.saveProject - Save failed: ${response.msg}")
            CommonUtils.showErrorMessage("保存封面失败：", response.msg, viewModel)
        }
    }
}
