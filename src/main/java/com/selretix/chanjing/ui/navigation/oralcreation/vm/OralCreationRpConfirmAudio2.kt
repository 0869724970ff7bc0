/*
 * Confirms a voice picked in the audio panel. It settles a display name, re-checks the account and
 * the panel, stores the voice as the audio candidate, commits the panel and shows the name.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import kotlinx.coroutines.flow.update
import unnamed.raiseError

internal class OralCreationRpConfirmAudio2(
    private val rp: OralCreationRp,
    private val name: String?,
    private val id: String,
    private val speed: Double?,
) {
    suspend operator fun invoke() {
        rp.ensureAccountUnchanged()
        // The panel transaction is captured now, so a panel replaced during the name fetch is
        // caught later.
        val transaction = requireNotNull(rp.panelTransaction)
        val currentTts =
            rp
                .currentSnapshot()
                .workspace.scene
                .orEmpty()
                .first()
                .audio.tts
        val providedName = name?.takeIf { it.isNotBlank() }
        val detailName =
            providedName
                ?: rp.mutableViewState.value.voiceName
                    .takeIf {
                        // The shown name is reused only when the first scene already uses this
                        // voice id and the name is real, not the selection placeholder or the raw
                        // id.
                        currentTts.audioMan == id &&
                            it.isNotBlank() &&
                            it != "选择声音" &&
                            it != id
                    }
        val displayName =
            detailName ?: run {
                val detail = rp.commonController.getAudiomanDetailWithAuth(id)
                if (detail.code != 0) {
                    error(detail.msg ?: "声音详情加载失败")
                }
                val item = requireNotNull(detail.data)
                require(item.id == id) { "声音身份不一致" }
                item.name
            }
        rp.ensureAccountUnchanged()
        // Both checks are repeated after the possible fetch, because the account or the panel may
        // have changed while it was suspended.
        check(rp.panelTransaction === transaction) { "声音选择已过期" }
        transaction.ensureKind(OralPanelKind.AUDIO)
        require(id.isNotBlank())
        speed?.let { value -> require(value.isFinite() && value > 0.0) }
        transaction.candidate =
            OralPanelCandidate.Audio(
                id = id,
                speed = speed,
                reset = false,
            )
        rp.commitPanel(transaction)
        rp.mutableViewState.update { it.copy(voiceName = displayName.ifBlank { "已选声音" }) }
    }
}
