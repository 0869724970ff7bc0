/*
 * Forwards every upload result, in order, to the Rp's applyReferenceUploadResult; each emit waits
 * until that call returns.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyReferenceUploadCollector(
    private val rp: TextImageCustomPersonRp,
) : FlowCollector<TextImageReferenceUploadResult> {
    override suspend fun emit(value: TextImageReferenceUploadResult) {
        rp.applyReferenceUploadResult(value)
    }
}
