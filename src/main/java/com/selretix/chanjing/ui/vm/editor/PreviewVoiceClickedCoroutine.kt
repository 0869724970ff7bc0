/*
 * Runs one text-to-speech preview request for a workspace and drives the editor's fetching and
 * preview-button flags around it. invoke first checks that the captured workspace snapshot is
 * still valid. It then marks TTS as fetching, builds a single-slice audio task request and
 * collects the repository's response flow. Each response is checked against the snapshot again,
 * then either hands a task id to pollAudioTaskStatus or shows a warning or error and re-enables
 * preview. The editor state is refreshed afterwards. Cancellation is rethrown, and other failures
 * re-enable preview the same way.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorAudioModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import kotlinx.coroutines.flow.update
import unnamed.CommonUtils
import java.util.concurrent.CancellationException

/**
 * targetWorkspace is the snapshot that every validity check compares against, so results that
 * arrive after the workspace has changed are dropped instead of applied.
 */
internal class PreviewVoiceClickedCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val targetWorkspace: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val audio: EditorAudioModel?,
    private val audioMan: String,
    private val script: String
) {
    suspend operator fun invoke() {
        try {
            // 检查workspace是否仍然有效
            if (!viewModel.isWorkspaceValid(targetWorkspace, true)) {
                return
            }

            // Disabling preview while fetching blocks a second click from starting a parallel
            // request, and each failure path below sets both flags back.
            viewModel._state.update { currentState ->
                currentState.copy(
                    isTtsFetching = true,
                    isPreviewVoiceEnabled = false
                )
            }
            // Speed and pitch fall back to 1.0 when there is no audio model or it has no tts
            // settings. For example, audio = null gives speed 1.0 and pitch 1.0.
            val speed = audio?.tts?.speed ?: 1.0
            val pitch = audio?.tts?.pitch ?: 1.0
            // The script is sent as one slice, used as both the plain text and the ssml value.
            val request = WorkspaceAudioTaskCreateRequest(
                audioMan,
                speed,
                pitch,
                listOf(
                    EditorSliceModel(
                        text = script,
                        ssml = script
                    )
                ),
                emptyList(),
                "v3",
                false,
                64,
                1000,
                90
            )
            // The token is null when the snapshot has no team session. Each emitted response is
            // handled on its own until the flow completes.
            viewModel.projectRepository.createAudioTask(request, targetWorkspace.teamSession?.token).collect { response ->
                // 在处理每个响应前，检查workspace是否仍然有效
                if (!viewModel.isWorkspaceValid(targetWorkspace, true)) {
                    // return@collect skips only this response, and collection continues with the
                    // next one.
                    return@collect
                }
                LogPrinter.d("VideoEditorViewModel.生成语音 - ${response.code}")

                when (response.code) {
                    0 -> {
                        val audioTaskCreateResponse = response.data
                        when (audioTaskCreateResponse) {
                            is WorkspaceAudioTaskCreateResponse.Success -> {
                                // Polling starts only for a non-empty task id, and on this path
                                // this code leaves the fetching flag set.
                                if (audioTaskCreateResponse.taskId.isNotEmpty()) {
                                    val taskId = audioTaskCreateResponse.taskId
                                    // 开始轮询任务状态
                                    viewModel.pollAudioTaskStatus(taskId, targetWorkspace, true)
                                } else {
                                    viewModel.showErrorMessage("生成语音失败：任务ID为空")
                                    viewModel._state.update { currentState ->
                                        currentState.copy(
                                            isTtsFetching = false,
                                            isPreviewVoiceEnabled = true
                                        )
                                    }
                                }
                            }

                            is WorkspaceAudioTaskCreateResponse.Warning -> {
                                viewModel.showWarningMessage(response.msg + "。不合规内容：" + audioTaskCreateResponse.forbiddingMsg?.joinToString("，"))
                                viewModel._state.update { currentState ->
                                    currentState.copy(
                                        isTtsFetching = false,
                                        isPreviewVoiceEnabled = true
                                    )
                                }
                            }

                            null -> {
                                viewModel.showErrorMessage("生成语音失败：返回数据为空")
                                viewModel._state.update { currentState ->
                                    currentState.copy(
                                        isTtsFetching = false,
                                        isPreviewVoiceEnabled = true
                                    )
                                }
                            }
                        }
                    }
                    // Code 50011 is handled apart from other errors. When its data is a Warning,
                    // the forbidden content is shown as a warning; otherwise the server message or
                    // a default text is shown as an error.
                    50011 -> {
                        if (response.data is WorkspaceAudioTaskCreateResponse.Warning) {
                            viewModel.showWarningMessage(response.msg + "。不合规内容：" + response.data.forbiddingMsg?.joinToString(
                                "，"
                            ))
                            viewModel._state.update { currentState ->
                                currentState.copy(
                                    isTtsFetching = false,
                                    isPreviewVoiceEnabled = true
                                )
                            }
                        } else {
                            viewModel.showErrorMessage(response.msg ?: "生成语音失败")
                            viewModel._state.update { currentState ->
                                currentState.copy(
                                    isTtsFetching = false,
                                    isPreviewVoiceEnabled = true
                                )
                            }
                        }
                    }

                    else -> {
                        LogPrinter.d("VideoEditorViewModel.生成语音 - ${response.code}")
                        viewModel.showErrorMessage(response.msg ?: "生成语音失败")
                        viewModel._state.update { currentState ->
                            currentState.copy(
                                isTtsFetching = false,
                                isPreviewVoiceEnabled = true
                            )
                        }
                    }
                }
                // This runs after every handled response, including the success path that starts
                // polling.
                viewModel.refreshEditorState()
            }

        } catch (e: CancellationException) {
            // The exception is rethrown so coroutine cancellation is not swallowed by the general
            // handler below. On the JVM, kotlinx.coroutines' CancellationException is this same
            // class.
            throw e
        } catch (e: Exception) {
            // 在错误处理前，检查workspace是否仍然有效
            if (!viewModel.isWorkspaceValid(targetWorkspace, true)) {
                // If the workspace changed meanwhile, the error is dropped and both flags are left
                // as they are.
                return
            }
            CommonUtils.setModelText("生成语音失败：", e.message, viewModel)
            viewModel._state.update { currentState ->
                currentState.copy(
                    isTtsFetching = false,
                    isPreviewVoiceEnabled = true
                )
            }
            viewModel.refreshEditorState()
        }
    }
}
