/*
 * Finishes one batch of reference inspections and turns the results into upload work. It waits for
 * the previous finalization, collects each inspection result, and writes each resource that is
 * still current back into the session state as uploading, uploaded or invalid. It then launches
 * upload tasks for the uploading resources and hands those tasks to the rp's committed-results
 * handler. rp.draftCache decides ownership: an entry counts as this run's only while it is the
 * exact Deferred or Job held here. Any mismatch, vanished resource or cancelled inspection marks
 * the batch invalidated.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

private class ReferenceUploadFinalization(
    private val previousFinalization: Job?,
    private val inspections: List<Pair<ReferenceResource, Deferred<ReferenceResource?>>>,
    private val rp: AigcVideoGenerateRp,
    private val resources: List<ReferenceResource>,
    private val ignoredCount: Int,
    private val showFailure: Boolean,
    private val authorizationOwner: FaceAuthorizationRequestOwner?,
) {
    suspend fun run() {
        // Joining first stops this batch from touching session state before the earlier batch
        // finishes, and ensureActive exits if this run was cancelled while waiting.
        previousFinalization?.join()
        currentCoroutineContext().ensureActive()
        var invalidatedAny = false
        // A failed await yields a null upload item, so every pair still produces a triple for the
        // next pass.
        val inspectedInputs = inspections.map { (resource, deferred) ->
            val uploadItem = runCatching { deferred.await() }
                .onFailure { throwable ->
                    if (throwable is CancellationException) {
                        // This rethrows if this coroutine itself is cancelled; otherwise only the
                        // inspection was cancelled, which counts as invalidation.
                        currentCoroutineContext().ensureActive()
                        invalidatedAny = true
                    } else {
                        // Other failures are recorded on the resource and its draft, using the
                        // throwable's message unless it is null or blank, and otherwise a fixed
                        // fallback text.
                        rp.updateReferenceStatus(
                            resource = resource,
                            draft = deferred,
                            error = throwable.message?.takeIf { it.isNotBlank() } ?: "读取素材失败",
                        )
                    }
                }
                .getOrNull()
            Triple(resource, deferred, uploadItem)
        }
        val startInputs = inspectedInputs.mapNotNull { (resource, deferred, uploadItem) ->
            if (rp.draftCache[resource.id] !== deferred) {
                invalidatedAny = true
                return@mapNotNull null
            }
            val state = rp.sessionState.value
            // startResource is null when inspection failed, the draft changed, or the resource is
            // no longer INSPECTING in the current input.
            val startResource = uploadItem?.let { uploadedResource ->
                if (rp.draftCache[resource.id] !== deferred) return@let null
                val currentResource = AigcVideoGenerateRp.findResource(state.input, resource)
                    ?.takeIf { it.status == ReferenceUploadStatus.INSPECTING }
                    ?: return@let null
                // Identity and UI fields come from the current state and media fields from the
                // inspection; a null remoteUrl means the file still needs uploading.
                val startingResource = uploadedResource.copy(
                    id = currentResource.id,
                    kind = currentResource.kind,
                    role = currentResource.role,
                    mentionLabel = currentResource.mentionLabel,
                    localUri = currentResource.localUri,
                    status = if (uploadedResource.remoteUrl == null) {
                        ReferenceUploadStatus.UPLOADING
                    } else {
                        ReferenceUploadStatus.UPLOADED
                    },
                    errorMessage = null,
                )
                val policy = ReferenceMediaPolicy.fromModel(state.model)
                val nextInput = AigcVideoGenerateRp.updateResource(state.input, currentResource.id) {
                    startingResource
                }
                // The whole input is validated with this resource replaced, and an item error for
                // its id turns it INVALID before the state is written and the stored copy is
                // returned.
                val nextValidation = policy.buildValidationResult(nextInput)
                val hasItemError = nextValidation.itemErrors[currentResource.id] != null
                AigcVideoGenerateRp.updateResource(nextInput, currentResource.id) { latest ->
                    if (hasItemError) latest.copy(status = ReferenceUploadStatus.INVALID) else latest
                }.also { nextInput ->
                    rp.sessionState.value = state.copy(input = nextInput)
                }.resources.firstOrNull { it.id == currentResource.id }
            }
            when {
                // Inspection succeeded but the resource could not be applied, so another action
                // took over.
                uploadItem != null && startResource == null -> {
                    invalidatedAny = true
                    null
                }

                // Only UPLOADING resources go on to upload; uploaded, invalid or failed ones
                // release their draft entry.
                startResource?.status == ReferenceUploadStatus.UPLOADING -> Triple(resource, startResource, deferred)
                else -> {
                    rp.draftCache.remove(resource.id)
                    null
                }
            }
        }
        val auth = authorizationOwner
        val uploadTasks = startInputs.mapNotNull { (original, startResource, deferred) ->
            if (rp.draftCache[original.id] !== deferred) return@mapNotNull null
            // The lazy start lets the Job be stored in draftCache before it runs, so the cache
            // already names this task when its body begins.
            rp.viewModelScope.launch(rp.exceptionHandler, start = CoroutineStart.LAZY) {
                rp.runReferenceUploadTask(
                    original = original,
                    resource = startResource,
                    authorizationOwner = auth,
                )
            }.also { task ->
                rp.draftCache[original.id] = task
                task.start()
            }.let { task -> original.id to task }
        }.toMap()
        // Upload tasks that were already started keep running; only the committed-results handling
        // is skipped.
        if (invalidatedAny) return
        rp.viewModelScope.launch(
            rp.exceptionHandler,
            start = CoroutineStart.UNDISPATCHED,
        ) {
            rp.handleCommittedReferenceResults(
                tasks = uploadTasks,
                originalResources = resources,
                ignoredCount = ignoredCount,
                showFailure = showFailure,
            )
        }
    }
}
