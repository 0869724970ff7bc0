/*
 * Starts a video upload through the view model's uploader and hands each upload state to
 * UploadRequestCollector, which chains the quality check after success.
 */
package com.selretix.component.dh.vm

import unnamed.VideoUploader

class UploadVideoBlock(
    private val viewModel: DhAuthorizationViewModel,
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
    ) -> Unit)?,
) {

    suspend fun execute() {
        val uploader = viewModel.uploader
        // Returns only after the upload flow and every chained check complete.
        uploader.uploadVideo(params).collect(UploadRequestCollector( viewModel, params, type, callback))
    }
}
