/*
 * Clears audioInitJob only if it is still the given job, by identity.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

private suspend fun ImageCustomPersonConfigRp.prepareAudioDialogClear(activeJob: Job) {
    if (audioInitJob === activeJob) {
        audioInitJob = null
    }
}
