/*
 * Handles the quality status result in the authorization path. On success it passes on the file
 * URL it was built with, and on failure the error message; loading states produce no callback.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoStatusData
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector

class UpdateFileQualityCollector(
    private val onStateCallBack: ((String) -> Unit)?,
    private val onSuccessCallback: ((String?) -> Unit)?,
    private val fileUrl: String,
    private val onErrorCallBack: ((String) -> Unit)?,
) : FlowCollector<RequestState<CheckVideoStatusData>> {
    override suspend fun emit(value: RequestState<CheckVideoStatusData>) {
        if (value is RequestState.Loading) {

        } else if (value is RequestState.Success) {
            onStateCallBack?.invoke("质量检测通过...")
            // The success value is the stored file URL, not the status data.
            onSuccessCallback?.invoke(fileUrl)
        } else if (value is RequestState.Error) {
            value.error.let { error ->
                onErrorCallBack?.invoke(error.getErrorMessage())
            }
        }
    }
}
