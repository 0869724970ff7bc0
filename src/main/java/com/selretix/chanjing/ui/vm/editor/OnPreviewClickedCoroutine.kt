/*
 * Starts a preview by creating an audio task for one script and handing the reply flow to
 * OnPreviewClickedCollector. The collector gets the same workspace snapshot, so the reply is
 * checked against it. Exceptions other than cancellation are reported through
 * CommonUtils.setModelText, followed by the same loading reset and export-error state that the
 * collector uses.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import kotlinx.coroutines.flow.update
import unnamed.CommonUtils
import java.util.concurrent.CancellationException

class OnPreviewClickedCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val targetWorkspace: VideoEditorViewModel.WorkspaceAccessSnapshot,
    private val audioMan: String,
    private val script: String
) {

    /**
     * 点击预览时创建语音任务并处理返回结果
     */
    suspend fun execute() {
        try {
            // The check runs before any scene data is read, so nothing is sent for a workspace
            // that fails it.
            if (!viewModel.checkWorkspaceAccess(targetWorkspace, false)) return

            val tts = viewModel.getScene()?.audio?.tts
            // If the scene, its audio or its tts is null, speed and pitch both default to 1.0.
            val speed = tts?.speed ?: 1.0
            val pitch = tts?.pitch ?: 1.0

            // The script fills both content and text of a single slice. The arguments after
            // content are passed by position, so their order must match the request constructor.
            val reqBody = WorkspaceAudioTaskCreateRequest(
                audioMan = audioMan,
                speed = speed,
                pitch = pitch,
                content = listOf(
                    EditorSliceModel(
                        content = script,
                        text = script
                    )
                ),
                emptyList(),
                "v3",
                false,
                64,
                1000,
                90
            )
            // collect suspends until the flow finishes. The token comes from the snapshot's team
            // session and is null when there is no session.
            viewModel.projectRepository.createAudioTask(reqBody,targetWorkspace.teamSession?.token).collect(
                OnPreviewClickedCollector(viewModel,targetWorkspace)
            )
        } catch (e: Exception) {
            // On the JVM this is the same class as the coroutines CancellationException, so
            // rethrowing it lets a cancelled coroutine stop instead of showing an error.
            if (e is CancellationException) throw e
            if (!viewModel.checkWorkspaceAccess(targetWorkspace, false)) return
            CommonUtils.setModelText("生成语音失败：", e.message, viewModel)
            viewModel.uiState.update {
                it.copy(isLoading = false, isExportError = true)
            }
        }
    }
}
