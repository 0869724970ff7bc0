/*
 * Collects a boolean flow during a selection. When a true value is followed by a false one, it
 * copies the selected audio into two dialog states. selectingState gates all handling, and
 * pendingState records that a true value was seen.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import kotlinx.coroutines.flow.FlowCollector

class VoiceCardSelectCollector(
    private val audioRp: AudioRp,
    private val dialogDelRp: DialogDelAudioRp,
    private val dialogAudioRp: DialogAudioRp,
    private val selectingState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!selectingState.value) return
        if (value) {
            pendingState.value = true
            return
        }
        // A false value with no earlier true does nothing, so the copy happens only after a
        // true-then-false sequence.
        if (!pendingState.value) return
        val selected = audioRp.selectedPojo.value?.let { AudioItem(it.id, it.name) }
        dialogDelRp.newAudioSelected.value = selected
        dialogAudioRp.audioSelected.value = selected?.id?.let { setOf(it) } ?: emptySet()
        dialogAudioRp.name.value = selected?.name
        // Both flags are cleared, so the next selection must start over.
        selectingState.value = false
        pendingState.value = false
    }
}
