/*
 * Handles the quality-check submission for material and effect videos. On success it reads the
 * returned id and collects the status check for that id with a VideoCheckResultCollector, so emit
 * suspends until that inner flow finishes. Errors go to onErrorCallBack, and loading states are
 * ignored.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoCommonEntity
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector

class VideoCheckCollector(
    private val onStateCallBack: ((String) -> Unit)?,
    private val type: Int,
    private val viewModel: UploadVideoViewModel,
    private val onSuccessCallback: ((String?) -> Unit)?,
    private val onErrorCallBack: ((String) -> Unit)?,
) : FlowCollector<RequestState<CheckVideoCommonEntity>> {
    override suspend fun emit(value: RequestState<CheckVideoCommonEntity>) {
        if (value is RequestState.Loading) {

        } else if (value is RequestState.Success) {
            val data = value.data
            // Type 2 gets the material wording; every other type gets the effect wording.
            onStateCallBack?.invoke(if (type == 2) "素材视频检验成功..." else "特效视频检验成功...")
            // A null id becomes an empty string, which is still sent to the status check.
            val videoId = data.id ?: ""
            viewModel.commonRepository.checkVideoQualityStatus(videoId).collect(
                VideoCheckResultCollector(
                    onStateCallBack,
                    type,
                    onSuccessCallback,
                    videoId,
                    onErrorCallBack,
                )
            )
        } else if (value is RequestState.Error) {
            value.error.let { error ->
                onErrorCallBack?.invoke(error.getErrorMessage())
            }
        }
    }
}
