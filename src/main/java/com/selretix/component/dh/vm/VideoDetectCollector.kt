/*
 * Handles the authorization detection result. On success the returned string is treated as the
 * file URL, two progress messages are sent, and the quality status check for that URL is collected
 * with an UpdateFileQualityCollector before emit returns. On error it logs with wording chosen by
 * type and forwards the message.
 */
package com.selretix.component.dh.vm

import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class VideoDetectCollector(
    private val onStateCallBack: ((String) -> Unit)?,
    private val viewModel: UploadVideoViewModel,
    private val onSuccessCallback: ((String?) -> Unit)?,
    private val onErrorCallBack: ((String) -> Unit)?,
    private val type: Int,
) : FlowCollector<RequestState<String>> {
    override suspend fun emit(value: RequestState<String>) {
        if (value is RequestState.Loading) {

        } else if (value is RequestState.Success) {
            val fileUrl = value.data
            onStateCallBack?.invoke("检测通过...")
            onStateCallBack?.invoke("质量检测中...")
            viewModel.commonRepository.checkVideoQualityStatus(fileUrl).collect(
                UpdateFileQualityCollector(
                    onStateCallBack,
                    onSuccessCallback,
                    fileUrl,
                    onErrorCallBack,
                )
            )
        } else if (value is RequestState.Error) {
            value.error.let { error ->
                if (listOf(2, 3).contains(type)) {
                    // Types 2 and 3 are logged as material videos and all others as authorization
                    // videos; this choice does not change the callback below.
                    Timber.d("素材视频检测未通过:${error.getErrorMessage()}")
                } else {
                    Timber.d("授权视频检测未通过:${error.getErrorMessage()}")
                }

                onErrorCallBack?.invoke(error.getErrorMessage())
            }
        }
    }
}
