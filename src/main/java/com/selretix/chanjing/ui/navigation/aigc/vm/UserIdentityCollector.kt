/*
 * Compares each (userId, token) pair with the shared identity ref and, when it changes, stores the
 * new pair and resets upload, image-check and request state.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.common.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Drops pending uploads and request state whenever the signed-in identity changes.
internal class UserIdentityCollector(
    private val identity: Ref.ObjectRef<Pair<Long?, String?>>,
    private val rp: AigcDialogRp,
) : FlowCollector<Pair<Long?, String?>> {
    override suspend fun emit(value: Pair<Long?, String?>) {
        // A repeated pair returns early, so the reset runs only on a real change.
        if (identity.element == value) return
        identity.element = value
        // Jobs are cancelled before the map is cleared, so uploads still running stop too.
        rp.uploadJobs.values.forEach { it.cancel() }
        rp.uploadJobs.clear()
        // Each uploaded image's checks job is cancelled as well.
        rp.uploadedImages.values.forEach { it.checks.cancel() }
        rp.uploadedImages.clear()
        rp.pendingImages.clear()
        rp.pendingImage = null
        rp.pendingUploadKey = null
        rp.pendingTemplateImage.value = null
        rp.showImageCheckContinuation.value = false
        rp.requestImg.value = UiState.Idle
        rp.requestImg1.value = UiState.Idle
        rp.requestImg2.value = UiState.Idle
        // Runs last, after every upload and image field has been reset.
        rp.authorizationGate.clear()
    }
}
