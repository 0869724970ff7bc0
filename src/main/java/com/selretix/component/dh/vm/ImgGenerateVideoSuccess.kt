/*
 * Forwards the finished image-to-video result, with its task id and video URL, unchanged to the
 * success callback.
 */
package com.selretix.component.dh.vm

internal suspend fun imgGenerateVideoSuccess(
    onSuccess: (UploadVideoViewModel.Img2Video) -> Unit,
    img2Video: UploadVideoViewModel.Img2Video
) {
    onSuccess(img2Video)
}
