/*
 * Handles the outcomes of the audio tag filter dialog. Confirming stores the chosen filter tags in
 * the audio repository, but only when the session check passes. Confirm, dismiss and cancel all
 * finish by calling onComplete, even when the session check fails.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogItf
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class OralVoiceFilterTagListener(
    private val onComplete: () -> Unit,
    private val oralCreationRp: OralCreationRp,
    private val audioRp: AudioRp,
) : AudioTagDialogItf {
    override fun onConfirm(filters: Set<*>) {
        if (oralCreationRp.verifySession()) {
            // Non-String entries of the untyped set are dropped, so {"male", 3} becomes {"male"}.
            audioRp.selectedFilterTags.value = filters.filterIsInstance<String>().toSet()
        }
        onComplete()
    }

    override fun onDismiss() {
        onComplete()
    }

    override fun onCancel() {
        onComplete()
    }
}
