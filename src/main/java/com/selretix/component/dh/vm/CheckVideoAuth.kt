/*
 * Starts the video check chain once violation detection has a result: a failed detection reports
 * the given message, type 1 goes through authorization detection, and other types go through
 * quality checking. Each branch collects a repository flow whose collectors send progress text and
 * finish in onSuccessCallback or onErrorCallBack.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckAuthVideoParams
import com.selretix.lib_utils.sp.MMKVUtils

/**
 * 检验授权视频、素材视频或者特效视频是否合法，以决定是否继续往下走
 * @param isSuccess 违规检测是否通过
 * @param onSuccessCallback 视频以及检验都通过
 */
suspend fun checkVideoAuth(
    isSuccess: Boolean,
    onStateCallBack: ((String) -> Unit)?,
    type: Int,
    videoUrl: String,
    currentScriptTextId: Int?,
    viewModel: UploadVideoViewModel,
    onErrorCallBack: ((String) -> Unit)?,
    message: String,
    onSuccessCallback: ((String?) -> Unit)?
) {
    if (isSuccess) {
        onStateCallBack?.invoke("违规检测通过...")
        if (type == 1) {
            // The stored count is appended to the "数字人分身" name sent with the request.
            val result =
                MMKVUtils.readValue(
                    1,
                    "audio_main_name_count"
                ) as Int
            // An id of 22 is sent as null; any other value, including null, passes unchanged.
            val params = CheckAuthVideoParams(
                videoUrl,
                "数字人分身$result", "record",
                if (currentScriptTextId == 22) null else currentScriptTextId
            )
            // Inside this branch type is 1, so the authorization text is always shown.
            onStateCallBack?.invoke(if (type in listOf(2, 3)) "素材视频检测中" else "授权检测中...")
            viewModel.commonRepository.checkAuthVideo(params).collect(
                VideoDetectCollector(
                    onStateCallBack,
                    viewModel,
                    onSuccessCallback,
                    onErrorCallBack,
                    type
                )
            )
        } else {
            viewModel.commonRepository.checkVideoQuality(videoUrl).collect(
                VideoCheckCollector(
                    onStateCallBack,
                    type,
                    viewModel,
                    onSuccessCallback,
                    onErrorCallBack,
                )
            )
        }
    } else {
        onErrorCallBack?.invoke(message)
    }
}
