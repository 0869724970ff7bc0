/*
 * Applies fetched remote file metadata to the reference resources in the session state. It acts
 * only while the given job is still rp.generateJob and the selected model still has the given id.
 * A resource is merged only when its source URL matches its current remoteUrl and metadata exists
 * for that URL. Resources whose merge changed them are revalidated against the model's media
 * policy and marked UPLOADED or INVALID; all other resources keep their status.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import kotlinx.coroutines.Job

private class RemoteReferenceMetadataUpdate(
    private val rp: AigcVideoGenerateRp,
    private val currentJob: Job,
    private val modelId: String,
    private val sourceUrlsById: Map<String, String?>,
    private val metadataByUrl: Map<String, CommonFilesInfo.Item>,
) {
    suspend fun run() {
        // A newer generate job has replaced this one, so its metadata is discarded.
        if (rp.generateJob !== currentJob) return
        val state = rp.sessionState.value
        val model = state.model ?: return
        if (model.id != modelId) return
        val updatedIds = mutableSetOf<String>()
        val updatedResources = state.input.resources.map { resource ->
            val url = sourceUrlsById[resource.id]?.takeIf { it == resource.remoteUrl } ?: return@map resource
            val metadata = metadataByUrl[url] ?: return@map resource
            rp.mergeReferenceItem(
                resource = resource,
                uploadResult = url,
                item = metadata,
            ).also { mergedResource ->
                if (mergedResource != resource) updatedIds.add(resource.id)
            }
        }
        // When no resource changed, the session state is not rewritten.
        if (updatedIds.isEmpty()) return
        val updatedInput = state.input.copy(resources = updatedResources)
        val validation = ReferenceMediaPolicy.fromModel(model).buildValidationResult(updatedInput)
        rp.sessionState.value = state.copy(
            input = updatedInput.copy(
                resources = updatedInput.resources.map { resource ->
                    if (resource.id !in updatedIds) {
                        return@map resource
                    }

                    resource.copy(
                        status = if (validation.itemErrors[resource.id] == null) {
                            ReferenceUploadStatus.UPLOADED
                        } else {
                            ReferenceUploadStatus.INVALID
                        },
                    )
                },
            ),
        )
    }
}
