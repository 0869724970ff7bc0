/*
 * Requests the spoken duration of a text at the current scene's TTS speed, defaulting to 1.0, with
 * the snapshot's team session token, and hands each response to a TextDurationCollector.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.DetectTextDurationRequest
import java.util.concurrent.CancellationException

class TextDurationRunner(private val model: VideoEditorViewModel, private val workspace: VideoEditorViewModel.WorkspaceAccessSnapshot, private val text: String) {
    suspend fun run() {
        try {
            if (!model.confirmWorkspaceAccess(workspace, false)) return
            val speed: Double = model.currentScene()?.audio?.tts?.speed ?: 1.0
            val request = DetectTextDurationRequest(text = text, speed = speed)
            val session = workspace.teamSession
            val token = session?.token
            model.aiCreateRepository.detectTextDuration(request, token).collect(TextDurationCollector(model, workspace))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other errors are logged only while workspace access still holds.
            if (!model.confirmWorkspaceAccess(workspace, false)) return
            LogPrinter.logWarning("Error calculating text duration", e)
        }
    }
}
