/*
 * Handles each response of the project rights check. If the workspace access check fails, it
 * returns at once; a nonzero code shows the message and ends generation. Code 0 calls checkTtslen
 * for the same projectId and passes its responses to GenerateResponseCollector with the same
 * model, snapshot and api.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.BaseResponse
import com.selretix.chanjing.entity.editor.TtslenCheckRequest
import com.selretix.chanjing.ext.net.VideoEditApi
import kotlinx.coroutines.flow.FlowCollector

internal class GenerateResultCollector(
    private val model: VideoEditorViewModel,
    private val snapshot: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val api: VideoEditApi
) : FlowCollector<BaseResponse> {
    override suspend fun emit(value: BaseResponse) {
        handleGenerateResult(value)
    }

    private suspend fun handleGenerateResult(response: BaseResponse) {
        val api = api
        with(model) {
            if (!checkWorkspaceAccess(snapshot, true)) return

            if (response.code != 0) {
                showError("权益校验失败：${response.msg}")
                finishGenerating()
                return
            }

            val request = TtslenCheckRequest(projectId)
            // The token is null when the snapshot has no team session.
            projectRepository.checkTtslen(request, snapshot.teamSession?.token)
                .collect(
                    GenerateResponseCollector(
                        model,
                        snapshot,
                        api
                    )
                )
        }
    }
}
