/*
 * Handles a failed model load by recording the error. It then falls back to a model from the
 * cached list if one is found; otherwise it clears the selection and resolution and shows the
 * error message.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ext.longToast

internal fun applyLoadError(
    requestRevision: Long,
    rp: ImageCustomPersonConfigRp,
    error: Throwable,
    cachedModels: List<AigcModel>,
) {
    // A newer request has been started since this one; drop its result.
    if (requestRevision != rp.modelRetrySeq) return

    rp.modelRetryState.value = error
    val targetModelId = rp.modelIdState.value
    val fallbackModel = findModelOrFirst(targetModelId, cachedModels)
    if (fallbackModel != null) {
        // The video resets when the fallback's id differs from the requested one or no resolution
        // is set.
        rp.applySelectedModel(
            model = fallbackModel,
            resetVideo = fallbackModel.id != targetModelId || rp.resolutionState.value == null,
        )
    } else {
        rp.modelIdState.value = null
        rp.resolutionState.value = null
        error.message?.let(::longToast)
    }
}
