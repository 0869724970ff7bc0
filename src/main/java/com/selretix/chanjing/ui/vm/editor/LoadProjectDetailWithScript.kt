/*
 * Fetches a project's detail from the repository as a flow and hands each emitted item's data to
 * loadProjectDetail, together with the initial script, copy flag and target project id.
 * Cancellation passes through untouched. Any other failure is logged, and it is shown to the user
 * only while this request generation is still the current one.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import unnamed.CommonUtils
import java.util.concurrent.CancellationException

internal suspend fun VideoEditorViewModel.loadProjectDetailWithScript(
    projectId: String,
    initialScript: String,
    requestGeneration: Long,
    isCopy: Boolean,
    targetProjectId: String
) {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.loadProjectDetailWithScript - Loading project detail for id: $projectId with script: $initialScript")
        val result = projectRepository.getProjectDetail(ProjectDetailRequest(projectId))

        result
            .collect {
                loadProjectDetail(
                    it.data,
                    initialScript,
                    isCopy,
                    "loadProjectDetailWithScript",
                    requestGeneration,
                    targetProjectId,
                    null
                )
            }
    } catch (cancellation: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a load error by the catch
        // below.
        throw cancellation
    } catch (throwable: Exception) {
        LogPrinter.logThrowable(
            "VideoEditorViewModel.loadProjectDetailWithScript - Error loading project detail",
            throwable
        )
        if (isCurrentRequest(requestGeneration)) {
            CommonUtils.showLoadError("加载项目详情失败：", throwable.message, this)
        }
    }
}
