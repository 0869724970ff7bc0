/*
 * Receives upload states for one video. After a successful upload it clears the uploader's active
 * call for that URL, then runs the quality check, whose collectors report the final result through
 * callback.
 */
package com.selretix.component.dh.vm

import android.util.Log
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.VideoUploader

/**
 * Only a Success moves on to the quality check. Loading never invokes callback; an Error reports failure through it.
 */
class UploadRequestCollector(private val viewModel: DhAuthorizationViewModel,
        private val params: VideoUploader.UploadParams,
        private val type: Int,
        private val callback: ((
          isSuccess: Boolean,
          errorMsg: String,
          videoUrl: String,
          taskId: String?,
          isDigitalHuman: Boolean,
          isUpload: Boolean,
          uploadProgress: Int,
          id: String
        ) -> Unit)?,) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        when (value) {
            is RequestState.Idle -> {
            }

            is RequestState.Loading -> {
            }
            is RequestState.Success<*> -> {

                val currentUploadUrl = params.uploadUrl
                val uploader = viewModel.uploader
                // The call is looked up by upload URL; if one is still registered after success,
                // it is cancelled and removed, leaving activeCalls without an entry for this
                // upload.
                val call = uploader.activeCalls[currentUploadUrl]
                if (call != null) {
                    call.cancel()
                    uploader.activeCalls.remove(currentUploadUrl)
                    Log.d("VideoUploader", "取消上传任务: $currentUploadUrl")
                }

                // Suspends until the quality-check flow finishes; type, callback and params pass
                // unchanged to the next collector.
                viewModel.repository.checkVideoQuality(params.videoUrl)
                    .collect(VideoQualityStatusCollector(type, viewModel, callback, params))
            }

            is RequestState.Error -> {
                // Failure report: errorMsg is the error's string, with no task id, isUpload true
                // and progress 0.
                callback?.invoke(false, value.error.toString(), "", null, false, true, 0, "")
            }
        }
    }
}
