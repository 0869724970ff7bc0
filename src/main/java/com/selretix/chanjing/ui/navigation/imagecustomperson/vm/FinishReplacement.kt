/*
 * Releases the replace-job slot when the finished job is still the recorded one; if its
 * authorization owner is no longer current, it also clears the pending source and returns the
 * source image to idle.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.Job

internal fun ImageCustomPersonRp.finishReplacement(
    finishedJob: Job,
    authorizationOwner: FaceAuthorizationRequestOwner
) {
    if (replaceSourceJob !== finishedJob) return
    replaceSourceJob = null
    if (!authorizationGate.isOwnerCurrent(authorizationOwner)) {
        pendingSourceState.value = null
        sourceImageState.value = UiState.Idle
    }
}
