/*
 * Handles each response of the latest-project query for the script flow, dropping any emission
 * whose generation is no longer current. A successful, non-empty list starts a fresh generation
 * and launches LoadProjectDetailWithScriptTask for the first project with the same script. Any
 * other response suspends until the user chooses a script, then applies the script text at that
 * index.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.project.VideoProjectListData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 最新项目查询响应收集器
 *
 * 流程：校验是否为当前请求 → code == 0 且 list 非空 → 跳转 LoadProjectDetailWithScriptTask；
 *       否则等待用户选择脚本后直接应用脚本内容
 */
internal class LatestProjectCollector(
    private val model: VideoEditorViewModel,
    private val requestGeneration: Long,
    private val script: String,
) : FlowCollector<DataResponse<VideoProjectListData>> {

    override suspend fun emit(value: DataResponse<VideoProjectListData>) {
        handleLatestProjectResponse(value)
    }

    suspend fun handleLatestProjectResponse(response: DataResponse<VideoProjectListData>) {
        // 检查是否是最新的请求（防止旧请求覆盖新请求的结果）
        if (!model.isCurrentRequest(requestGeneration)) return

        val projects = response.data?.list
        if (response.code == 0 && !projects.isNullOrEmpty()) {
            // 如果有项目，加载第一个项目的详细信息并替换脚本内容
            val projectId = projects[0].id

            // A new generation is taken so the detail load that follows counts as the current
            // request; the generation held by this collector is not reused for it.
            val newRequestId = model.nextRequestGeneration(false)

            // Launched in viewModelScope and kept in loadJob, so the detail load runs apart from
            // this flow's collection and emit returns without waiting for it.
            model.loadJob = model.viewModelScope.launch {
                LoadProjectDetailWithScriptTask(
                    model = model,
                    projectId = projectId,
                    requestGeneration = newRequestId,
                    script = script,
                    toastOnFailure = true,
                    expectedFailureMsg = ""
                ).invoke()
            }
        } else {
            LogPrinter.instance.logWarningNoThrowable(
                "VideoEditorViewModel.loadLatestProjectWithScript - No projects found or error: ${response.msg}"
            )
            // 如果没有项目，等待用户选择后直接应用脚本内容
            val selectedIndex = model.activity.awaitScriptSelection() ?: return
            model.applyScriptText(selectedIndex, script)
        }
    }

}
