/*
 * Fetches a recommended script from the server, sending the team token in auth headers when the
 * snapshot has a team session, and writes it into the chosen scene's incomeScript and the UI
 * script field. The reply is applied only if workspace access and the selected scene are
 * unchanged, so a late reply cannot land on another scene.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ext.net.AICreateRecommendationScriptDto
import com.selretix.chanjing.net.controller.createAuthHeaders
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

private suspend fun VideoEditorViewModel.runRandomScript(
    workspaceAccess: VideoEditorViewModel.WorkspaceAccessSnapshot,
    sceneIndex: Int,
    sceneKey: String
) {
    // Captured so the finally block can tell whether a newer request has since replaced activeJob.
    val activeJob = currentCoroutineContext()[Job]
    showLoading("获取随机文案中...")
    try {
        val response =
            workspaceAccess.teamSession?.let { teamSession ->
                HttpManager.controller.getRecommendationScript(
                    createAuthHeaders(teamSession.token)
                )
            } ?: HttpManager.controller.getRecommendationScript()
        if (!ensureWorkspaceAccess(workspaceAccess, false)) {
            return
        }
        val currentScene = _workspaceState.value?.scene?.getOrNull(sceneIndex)
        // Index and key must both match; the key check catches a different scene that now sits at
        // the same index.
        if (_selectedSceneIndex.value != sceneIndex || currentScene?.key != sceneKey) {
            return
        }
        if (!response.success) {
            showError(response.msg.ifBlank { "获取随机文案失败" })
            return
        }
        // A blank script is treated the same as a missing one.
        val script = (response.data as AICreateRecommendationScriptDto.Response?)?.script
            ?.takeIf(String::isNotBlank)
        if (script == null) {
            showError("获取随机文案失败")
            return
        }
        if (!applySceneUpdate(
                sceneIndex,
                sceneKey,
                { scene -> scene.copy(incomeScript = script) }
            )
        ) {
            return
        }

        _uiState.update { current ->
            current.copy(script = script)
        }
        System.currentTimeMillis()
    } catch (e: Exception) {
        // Cancellation is rethrown so it is not reported to the user as a network error.
        if (e is CancellationException) throw e
        LogPrinter.logWarning("VideoEditorViewModel.setRandomScript - Failed", e)
        showError("网络异常")
    } finally {
        // Only clear the loading state if this coroutine is still the active one
        if (this@runRandomScript.activeJob === activeJob) {
            onJobFinished()
            this@runRandomScript.activeJob = null
        }
    }
}
