/*
 * Collects a Boolean flow and syncs the audio picker's result into the hot-follow config. A true
 * value marks a pending sync, and a later false runs it. The code that opens the picker must set
 * openState and savedAudio first. The selection goes to configRp only if it differs from the audio
 * saved when the picker opened. Each completed run clears all three shared states.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import kotlinx.coroutines.flow.FlowCollector

class AudioSyncCollector(
    private val audioRp: AudioRp,
    private val configRp: HotFollowConfigRp,
    private val openState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val currentAudio: State<AudioPojo?>,
    private val savedAudio: MutableState<AudioPojo?>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Values that arrive while no picker session is open are dropped, so stray emissions
        // cannot start a sync.
        if (!openState.value) return
        if (value) {
            pendingState.value = true
            return
        }
        // A false with no earlier true does nothing and leaves the session open.
        if (!pendingState.value) return

        val current = currentAudio.value
        val saved = savedAudio.value
        // The selection keeps its own values where they are set. Only when it has the same
        // non-smart id as the current audio are blank text fields, a null url, a zero createAt or
        // a zero grade filled in from the current audio.
        val selected = audioRp.selectedPojo.value?.let { audio ->
            if (audio.id == "SMART_MATCH_ID" || current == null || current.id != audio.id) {
                audio
            } else {
                // Blank or unset fields of the selection are taken from the current audio
                audio.copy(
                    name = audio.name.ifBlank { current.name },
                    url = audio.url ?: current.url,
                    isFav = audio.isFav || current.isFav,
                    createAt = audio.createAt.takeIf { it > 0 } ?: current.createAt,
                    type = audio.type.ifBlank { current.type },
                    lang = audio.lang.ifBlank { current.lang },
                    ttsType = audio.ttsType.ifBlank { current.ttsType },
                    gender = audio.gender.ifBlank { current.gender },
                    grade = audio.grade.takeIf { it != 0 } ?: current.grade,
                )
            }
        }
        // If either side is null, plain inequality decides. A null selection against a saved audio
        // counts as a change, and selectAudio then receives null.
        val changed = if (selected == null || saved == null) {
            selected != saved
        } else {
            // Smart match carries no tuning to compare, so only the id counts: smart against smart
            // is unchanged even if the speed differs.
            if (selected.id == "SMART_MATCH_ID" ||
                saved.id == "SMART_MATCH_ID"
            ) {
                selected.id != saved.id
            } else {
                // For example, the same id with a saved speed of 1.0 and a selected speed of 1.2
                // counts as a change.
                selected.id != saved.id ||
                    selected.speed != saved.speed ||
                    selected.pitch != saved.pitch ||
                    selected.volume != saved.volume
            }
        }
        if (changed) {
            configRp.selectAudio(selected)
        }
        // These are cleared whether or not anything changed, which ends the session.
        savedAudio.value = null
        openState.value = false
        pendingState.value = false
    }

}
