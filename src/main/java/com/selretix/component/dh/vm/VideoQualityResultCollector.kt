/*
 * Reports the quality-check result: both Success and Error invoke callback with the video URL and
 * the check id as taskId, differing only in isSuccess; other states are ignored.
 */
package com.selretix.component.dh.vm

import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VideoUploader

class VideoQualityResultCollector(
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
    private val id: String,
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        when (value) {
            is RequestState.Success<*> -> {
                callback?.invoke(true, "", params.videoUrl, id, true, false, 0, "")
            }
            is RequestState.Error -> {
                // No error text is passed, so callers get an empty errorMsg on failure.
                callback?.invoke(false, "", params.videoUrl, id, true, false, 0, "")
            }

            else -> {}
        }
    }
}
