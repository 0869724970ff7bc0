/*
 * Calls onReady with emptyIdSet only while the given job is still audioInitJob.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import kotlinx.coroutines.Job

private suspend fun ImageCustomPersonConfigRp.prepareAudioDialogOnReady(activeJob: Job, onReady: (Set<String>) -> Unit) {
    if (audioInitJob === activeJob) {
        onReady(emptyIdSet)
    }
}
