/*
 * Turns each reply from the preview audio-task request into either a wait on the created task or
 * an error state. Every reply is first checked against the workspace snapshot taken when the
 * request began, and the handler returns without touching the UI if that check fails. Only code 0
 * with Success data and a non-empty task id goes on to viewModel.waitForAudioTask. Every other
 * outcome shows an error or a forbidden-content warning, then sets isLoading to false and
 * isExportError to true in uiState.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OnPreviewClickedCollector(
    private val viewModel: VideoEditorViewModel,
    private val snapshot: VideoEditorViewModel.WorkspaceAccessSnapshot
) : FlowCollector<DataResponse<WorkspaceAudioTaskCreateResponse>> {

    /**
     * Each value the flow emits is passed to handleResponse.
     */
    override suspend fun emit(value: DataResponse<WorkspaceAudioTaskCreateResponse>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: DataResponse<WorkspaceAudioTaskCreateResponse>) {
        // The same snapshot is checked again here, because the reply can arrive after the
        // workspace has changed; false is passed as the second argument, as in the coroutine that
        // starts the request.
        if (!viewModel.checkWorkspaceAccess(snapshot, false)) return
        when (response.code) {
            0 -> {
                // With code 0 the data can still be Success, Warning or null, and each case is
                // handled on its own branch.
                when (val data = response.data) {
                    is WorkspaceAudioTaskCreateResponse.Success -> {
                        val taskId = data.taskId
                        // An empty id leaves nothing to wait on, so it ends in the same error
                        // state as a failed request instead of calling waitForAudioTask.
                        if (taskId.isNotEmpty()) {
                            viewModel.waitForAudioTask(taskId, snapshot, false)
                        } else {
                            viewModel.showError("生成语音失败：任务ID为空")
                            viewModel.uiState.update {
                                it.copy(isLoading = false, isExportError = true)
                            }
                        }
                    }

                    null -> {
                        viewModel.showError("生成语音失败：返回数据为空")
                        viewModel.uiState.update {
                            it.copy(isLoading = false, isExportError = true)
                        }
                    }

                    is WorkspaceAudioTaskCreateResponse.Warning -> {
                        // The server message and the flagged items, joined with a full-width
                        // comma, form the warning text.
                        viewModel.showForbiddingWarning("${response.msg}。不合规内容：${data.forbiddingMsg?.joinToString("，")}")
                        viewModel.uiState.update {
                            it.copy(isLoading = false, isExportError = true)
                        }
                    }
                }
            }

            // Code 50011 shows the forbidden-content warning only when the data is a Warning.
            // Otherwise the server message is shown, or a fixed fallback when the message is null.
            50011 -> {
                when (val data = response.data) {
                    is WorkspaceAudioTaskCreateResponse.Warning -> {
                        viewModel.showForbiddingWarning("${response.msg}。不合规内容：${data.forbiddingMsg?.joinToString("，")}")
                        viewModel.uiState.update {
                            it.copy(isLoading = false, isExportError = true)
                        }
                    }
                    else -> {
                        viewModel.showError(response.msg ?: "生成语音失败")
                        viewModel.uiState.update {
                            it.copy(isLoading = false, isExportError = true)
                        }
                    }
                }
            }

            else -> {
                // Any other code is a failure: the server message is shown, or the fallback text
                // when it is null.
                viewModel.showError(response.msg ?: "生成语音失败")
                viewModel.uiState.update {
                    it.copy(isLoading = false, isExportError = true)
                }
            }
        }
    }
}
