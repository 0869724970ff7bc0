/*
 * Applies a project-detail response to the view model when the code is 0 and data is present, and
 * tells the user the outcome. The generation is forwarded to loadProjectData rather than checked
 * here. A false return, meaning no workspace data, produces a message.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.ProjectDetailData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 工程详情响应收集器
 *
 * - 成功且有数据：应用工程详情，工作区数据为空时提示；
 * - 否则：记录 warning，消息非空时 toast
 */
internal class ProjectDetailCollector(
    private val model: VideoEditorViewModel,
    private val isCopy: Boolean,
    private val targetProjectId: String,
    private val requestGeneration: Long,
) : FlowCollector<DataResponse<ProjectDetailData>> {

    override suspend fun emit(value: DataResponse<ProjectDetailData>) {
        handleProjectDetailResponse(value)
    }

    suspend fun handleProjectDetailResponse(response: DataResponse<ProjectDetailData>) {
        if (response.code == 0 && response.data != null) {
            val detail = response.data!!
            // 复制工程时清空前两个字段
            val data = if (isCopy) detail.copy("", "") else detail
            // Returns whether workspace data was found; the action name labels this path for
            // loadProjectData.
            val hasWorkspaceData = model.loadProjectData(
                detail = data,
                targetProjectId = targetProjectId,
                isCopy = isCopy,
                actionName = "loadProjectDetail",
                requestGeneration = requestGeneration
            )

            if (!hasWorkspaceData) {
                model.showMessage("工程工作区数据为空")
                return
            }
        } else {
            LogPrinter.instance.logWarningNoThrowable(
                "VideoEditorViewModel.loadProjectDetail - Failed to load project detail: ${response.msg}"
            )

            // A null or empty server message produces no toast, so only the warning log is
            // written.
            response.msg?.takeIf { it.isNotEmpty() }?.let {
                ToastUtil.instance.showToast(it)
            }
        }
    }


}
