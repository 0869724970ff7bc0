/*
 * Turns an oral draft into a text-to-speech preview. `create` checks the single scene's TTS
 * settings and submits an audio task through the project repository. It then hands the task id to
 * `poll`, which asks for the task state until it gets a result or a failure. `ensureCurrent` runs
 * before and after each remote call, so a cancelled coroutine or a replaced session stops the work
 * between steps. The whole `create` path, polling included, is bounded by a 120-second timeout,
 * while a direct call to `poll` has no timeout.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateRequest
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class OralPreviewAdapter(
    private val projectRepository: ProjectRepository,
    private val draftCodec: OralDraftCodec,
) {
    // Aborts when the coroutine is cancelled or the creation session is no longer the current one.
    private suspend fun ensureCurrent(isCurrent: () -> Boolean) {
        currentCoroutineContext().ensureActive()
        if (!isCurrent()) throw CancellationException("创作会话或内容已变更")
    }

    /**
     * Validation runs before any network call, so an unsuitable draft fails with
     * `IllegalArgumentException` unless there is exactly one scene, audio type "tts", a finite
     * positive speed, a finite pitch, a non-blank `audioMan` and at least one slice with non-blank
     * text.
     */
    suspend fun create(
        snapshot: OralDraftSnapshot,
        isCurrent: () -> Boolean,
    ): OralPreviewAudio = withTimeout(120_000) {
        val normalized = draftCodec.normalize(snapshot)
        val scene = normalized.workspace.scene
        require(scene != null && scene.size == 1)
        val audio = scene.first().audio
        require(audio.type == "tts") { "当前音频不支持文案试听" }
        val tts = audio.tts
        require(tts.speed.isFinite() && tts.speed > 0.0 && tts.pitch.isFinite())
        require(tts.audioMan.isNotBlank())
        require(tts.slice.orEmpty().any { it.text.isNotBlank() })
        ensureCurrent(isCurrent)
        // The request gets copies of each slice rather than the slice objects held by the
        // normalized draft.
        val response = projectRepository.createAudioTask(
            WorkspaceAudioTaskCreateRequest(
                audioMan = tts.audioMan,
                speed = tts.speed,
                pitch = tts.pitch,
                slice = tts.slice.orEmpty().map { it.copy() },
            ),
            null,
        ).first()
        ensureCurrent(isCurrent)
        if (response.code != 0) error(response.msg ?: "语音预览创建失败")
        val data = response.data
        if (data is WorkspaceAudioTaskCreateResponse.Warning) {
            // Forbidding messages come first, then warning messages, and all are joined one per
            // line into the thrown error.
            error((data.forbiddingMsg.orEmpty() + data.warningMsg.orEmpty()).joinToString("\n"))
        }
        val success = data as? WorkspaceAudioTaskCreateResponse.Success ?: error("语音预览任务为空")
        require(success.taskId.isNotBlank())
        poll(success.taskId, null, isCurrent)
    }

    suspend fun poll(
        aid: String,
        authorization: String?,
        isCurrent: () -> Boolean,
    ): OralPreviewAudio {
        // Ends only by returning on status 9 or by throwing. Status 1 waits two seconds and asks
        // again; any other status fails with `errReason`, else `errMsg`, else a default text.
        while (true) {
            ensureCurrent(isCurrent)
            val response = projectRepository.getAudioTaskState(
                WorkspaceAudioTaskStateRequest(aid),
                authorization,
            ).first()
            ensureCurrent(isCurrent)
            if (response.code != 0) error(response.msg ?: "语音预览查询失败")
            val state = response.data ?: error("语音预览状态为空")
            when (state.status) {
                9 -> {
                    val full = state.full ?: error("语音预览结果为空")
                    check(full.url.isNotBlank()) { "语音预览地址为空" }
                    return OralPreviewAudio(
                        url = full.url,
                        duration = full.duration,
                        taskId = aid,
                        subtitles = state.subtitles.orEmpty(),
                    )
                }
                1 -> delay(2_000)
                else -> error(state.errReason.ifBlank { state.errMsg.ifBlank { "语音预览失败" } })
            }
        }
    }
}
