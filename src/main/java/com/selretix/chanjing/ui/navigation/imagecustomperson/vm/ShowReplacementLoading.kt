/*
 * Puts the source image into loading while keeping the previous image as its data, but only for
 * the current replace job and a still-current authorization owner; otherwise nothing changes.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.Job

internal fun ImageCustomPersonRp.showReplacementLoading(
    activeJob: Job,
    authorizationOwner: FaceAuthorizationRequestOwner,
    previousImage: String?
) {
    if (replaceSourceJob !== activeJob || !authorizationGate.isOwnerCurrent(authorizationOwner)) return
    sourceImageState.value = UiState.Loading(data = previousImage)
}
