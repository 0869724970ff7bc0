/*
 * Handles the result of a video upload on UploadVideoViewModel and then starts a server-side check
 * of the uploaded video. On success it sets currentStep to 1, reports that step through the
 * success callback, and collects the repository flow into a collector that receives both
 * callbacks. On failure it reports only the error.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckAuthVideoParams
import com.selretix.lib_utils.sp.MMKVUtils

internal suspend fun UploadVideoViewModel.uploadVideoStep(
    isSuccess: Boolean,
    type: Int,
    message: String,
    onStepSuccessOnCallback: ((type: Int, step: Int, taskId: String, needAudio: Boolean, stepType: String) -> Unit)?,
    onErrorCallBack: ((type: Int, step: Int, message: String) -> Unit)?,
    videoUrl: String,
    currentScriptTextId: Int?
) {
    if (isSuccess) {
        // Any type other than 0 or 1 falls through silently, with no callback.
        when (type) {
            0 -> { // 素材视频上传
                currentStep = 1
                onStepSuccessOnCallback?.invoke(type, currentStep, "", false, "素材视频上传成功")
                // The collector gets this view model, so later steps can update it.
                commonRepository.checkVideoQuality(videoUrl)
                    .collect(
                        MaterialVideoCollector(
                            this,
                            onStepSuccessOnCallback,
                            type,
                            onErrorCallBack
                        )
                    )
            }

            1 -> {
                currentStep = 1
                onStepSuccessOnCallback?.invoke(type, currentStep, "", false, "授权视频上传成功")
                // A script id of 22 is sent as null; any other value, including null, is passed
                // unchanged.
                commonRepository.checkAuthVideo(
                    CheckAuthVideoParams(
                        videoUrl,
                        "数字人分身" + MMKVUtils.getIntNum(1, "audio_main_name_count"),
                        "record",
                        if (currentScriptTextId == 22) null else currentScriptTextId
                    )
                )
                    .collect(
                        AuthVideoCollector(
                            this,
                            onStepSuccessOnCallback,
                            type,
                            onErrorCallBack
                        )
                    )
            }
        }
    } else {
        // currentStep is not reset here, so the error reports whatever step was last set.
        onErrorCallBack?.invoke(type, currentStep, message)
    }
}
