/*
 * Wraps a single reference upload in a cold flow. Failures thrown by the upload are turned into
 * results by recoverTextImageReferenceUploadFailure.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun TextImageCustomPersonRp.referenceUploadFlow(
    input: TextImageReferenceUploadInput,
): Flow<TextImageReferenceUploadResult> {
    // The reference is built once per call, before collection, so every collection of the returned
    // flow uploads the same reference.
    val reference = TextImageReference(kind = input.kind, localUri = input.localUri, revision = input.revision)
    return flow {
        uploadReference(input = input, rp = this@referenceUploadFlow, reference = reference)
    }.catch(recoverTextImageReferenceUploadFailure(input))
}
