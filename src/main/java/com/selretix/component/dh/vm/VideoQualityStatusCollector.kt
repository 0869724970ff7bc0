/*
 * Reads the quality-check response and, when type is 0, polls the check's status by its id through
 * VideoQualityResultCollector; an Error reports failure straight to callback.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoCommonEntity
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VideoUploader

class VideoQualityStatusCollector(
    private val type: Int,
    private val viewModel: DhAuthorizationViewModel,
    private val callback: ((
        isSuccess: Boolean,
        errorMsg: String,
        videoUrl: String,
        taskId: String?,
        isDigitalHuman: Boolean,
        isUpload: Boolean,
        uploadProgress: Int,
        id: String
    ) -> Unit)?,
    private val params: VideoUploader.UploadParams,
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        when (value) {
            is RequestState.Success<*> -> {
                val checkVideoEntity = value.data as CheckVideoCommonEntity
                // A missing id still goes on as an empty string.
                val id = checkVideoEntity.id ?: ""
                // Any other type ends here without invoking callback, so the caller hears nothing.
                if (type == 0) {
                    viewModel.repository.checkVideoQualityStatus(id)
                        .collect(VideoQualityResultCollector(callback, params, id))
                }
            }
            is RequestState.Error -> {
                // Unlike the success path, taskId and videoUrl are both empty strings here.
                callback?.invoke(false, "", "", "", true, false, 0, "")
            }

            else -> {}
        }
    }
}
