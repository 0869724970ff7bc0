/*
 * Handles the quality status result for material and effect videos. It announces success with
 * wording picked by checkType and passes the videoId it was built with to onSuccessCallback.
 * Errors go to onErrorCallBack, and loading states are ignored.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoStatusData
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector

class VideoCheckResultCollector(
    private val onStateCallBack: ((String) -> Unit)?,
    private val checkType: Int,
    private val onSuccessCallback: ((String?) -> Unit)?,
    private val videoId: String,
    private val onErrorCallBack: ((String) -> Unit)?,
) : FlowCollector<RequestState<CheckVideoStatusData>> {
    override suspend fun emit(value: RequestState<CheckVideoStatusData>) {
        if (value is RequestState.Loading) {

        } else if (value is RequestState.Success) {
            onStateCallBack?.invoke(if (checkType == 2) "素材视频检验质量成功..." else "特效视频质量检验成功...")
            // The success value is the id given at construction, not anything read from the status
            // data.
            onSuccessCallback?.invoke(videoId)
        } else if (value is RequestState.Error) {
            value.error.let { error ->
                onErrorCallBack?.invoke(error.getErrorMessage())
            }
        }
    }
}
