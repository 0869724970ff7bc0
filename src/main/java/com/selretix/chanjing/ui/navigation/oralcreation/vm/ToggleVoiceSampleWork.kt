/*
 * Fetches a voice's details to get its audition URL. It marks the sample busy during the request
 * and publishes the URL only when the same session and draft revision are still current.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.flow.update

internal suspend fun OralCreationRp.toggleVoiceSampleWork(voiceId: String, target: OralSession, snapshot: OralDraftSnapshot) {
            ensureAccountUnchanged()
            mutableViewState.update { it.copy(voiceSampleBusy = true) }
            val detail = commonController.getAudiomanDetailWithAuth(voiceId)
            check(detail.success) { detail.msg ?: "声音样片加载失败" }
            val voice = requireNotNull(detail.data) { "声音样片详情为空" }
            // The account check is repeated after the suspending network call, not just before it.
            ensureAccountUnchanged()
            // The result is dropped if the session or draft changed while loading.
            if (session !== target || target.currentSnapshot().revision != snapshot.revision) return
            // Validation runs after the staleness check, so a stale reply returns without error
            // even when the voice is unusable.
            require(voice.id == voiceId && voice.audition.isNotBlank()) { "当前声音样片不可用" }
            mutableViewState.update { it.copy(voiceSampleBusy = false, voiceSampleUrl = voice.audition) }
        }
