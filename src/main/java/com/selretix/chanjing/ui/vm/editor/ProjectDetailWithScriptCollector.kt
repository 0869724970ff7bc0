/*
 * Works like ProjectDetailCollector, but loads the detail with the supplied script as override
 * text, no pending id override, and equipment voice applied. Both the empty-workspace message and
 * the failure branch require the request to still be current, so a superseded load stays silent.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 工程详情（带脚本）响应收集器
 */
internal class ProjectDetailWithScriptCollector(
    private val model: VideoEditorViewModel,
    private val isCopy: Boolean,
    private val targetProjectId: String,
    private val requestGeneration: Long,
    private val script: String,
) : FlowCollector<DataResponse<ProjectDetailData>> {

    override suspend fun emit(value: DataResponse<ProjectDetailData>) {
        handleProjectDetailWithScriptResponse(value)
    }

    suspend fun handleProjectDetailWithScriptResponse(response: DataResponse<ProjectDetailData>) {
        if (response.code == 0 && response.data != null) {
            val detail = response.data!!
            // 复制工程时清空前两个字段
            val data = if (isCopy) detail.copy("", "") else detail
            // 使用用户选择的脚本文本覆盖服务器返回的内容
            val hasWorkspaceData = model.loadProjectData(
                detail = data,
                overrideText = script,
                targetProjectId = targetProjectId,
                isCopy = isCopy,
                actionName = "loadProjectDetailWithScript",
                requestGeneration = requestGeneration,
                pendingIdOverride = null,
                shouldApplyEquipmentVoice = true,
            )

            // The generation is rechecked here so that a load superseded by this point shows no
            // message.
            if (!hasWorkspaceData && model.isCurrentRequest(requestGeneration)) {
                model.showMessage("工程工作区数据为空")
            }

        } else if (model.isCurrentRequest(requestGeneration)) {
            LogPrinter.instance.logWarningNoThrowable(
                "VideoEditorViewModel.loadProjectDetailWithScript - Failed to get project detail: ${response.msg}"
            )
            // A fixed message is shown instead of the server's msg, which goes only to the log.
            model.showMessage("获取项目详情失败")
        }
    }
}
