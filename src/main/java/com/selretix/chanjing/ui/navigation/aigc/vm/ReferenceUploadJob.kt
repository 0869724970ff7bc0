/*
 * Runs one reference upload in the current coroutine and removes its draftCache entry when the
 * upload ends, whether it completes, throws or is cancelled. The coroutine's own Job is passed to
 * uploadReference and later compared by identity, so only the entry this upload owns is removed.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

private suspend fun AigcVideoGenerateRp.startReferenceUploadJob(
    source: ReferenceResource,
    inspected: ReferenceResource,
    authorizationOwner: FaceAuthorizationRequestOwner,
) {
    // The Job is taken from the calling coroutine, so this must run inside the coroutine whose Job
    // is stored under source.id.
    val job = currentCoroutineContext().job
    try {
        uploadReference(
            source = source,
            inspected = inspected,
            referenceJob = job,
            authorizationOwner = authorizationOwner,
        )
    } finally {
        // Only drop the entry if it still belongs to this upload
        if (draftCache[source.id] === job) {
            draftCache.remove(source.id)
        }
    }
}
