/*
 * Fetches metadata for a set of remote reference URLs inside the calling coroutine, applies any
 * results on the main thread, and then releases the generateJob slot. The running Job is captured
 * first, so that both the apply step and the cleanup can be matched against generateJob, which a
 * newer request may overwrite.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

internal suspend fun AigcVideoGenerateRp.enqueueRemoteReferenceMetadataJob(
    sourceUrlsById: Map<String, String>,
    modelId: String,
) {
    // Captured before the first suspension, so the apply call and the finally block both refer to
    // this coroutine's own Job.
    val currentJob = currentCoroutineContext().job

    try {
        val readyById = requestRemoteReferenceMetadata(
            remoteUrls = sourceUrlsById.values.toList(),
        )
        // An empty result skips the main-thread switch, but the finally block still runs.
        if (readyById.isNotEmpty()) {
            withContext(Dispatchers.Main.immediate) {
                applyRemoteReferenceMetadata(
                    generateJob = currentJob,
                    modelId = modelId,
                    idToUrl = sourceUrlsById,
                    readyById = readyById,
                )
            }
        }
    } finally {
        // Only clear the field if it still points at this job; a newer request may have replaced it.
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            if (generateJob === currentJob) {
                generateJob = null
            }
        }
    }
}
