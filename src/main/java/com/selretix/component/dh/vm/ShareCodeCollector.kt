/*
 * On a successful share-code request the code is stored in the shared ref, shared as a mini
 * program, and then the view model is polled for the authorized video. Finding the video invokes
 * onAuthVideoCallBack, while an Error or polling that never succeeds invokes onTimeout with the
 * stored code.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.lib.network.v2.config.RequestState
import com.selretix.lib_utils.share.wx.AppWXShareManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ShareCodeCollector(
    private val ref: Ref.ObjectRef<String?>,
    private val onTimeout: ((String) -> Unit)?,
    private val viewModel: DhAuthorizationViewModel,
    private val onAuthVideoCallBack: ((HistoryVideo) -> Unit)?,
) : FlowCollector<RequestState<*>> {

    override suspend fun emit(value: RequestState<*>) {
        handleState(value)
    }

    private suspend fun handleState(value: RequestState<*>) {
        when (value) {
            is RequestState.Idle -> {
            }

            is RequestState.Loading -> {
            }

            is RequestState.Success<*> -> {
                // Success must carry a non-null String; anything else makes this cast throw.
                val data = value.data as String
                ref.element = data
                AppWXShareManager.instance.shareMiniProgram(
                    data,
                    ShareMiniProgramCallback()
                )

                // Poll up to 10 times, once per second, until the authorized video arrives
                var isSuccess = false
                // Each round without a result waits one second, so the wait tops out near ten
                // seconds; after success, the remaining rounds are skipped without delay.
                repeat(10) {
                    if (!isSuccess) {
                        viewModel.postUpdate {
                            // The flag only changes inside this lambda, so the loop stops once
                            // postUpdate reports a non-null result.
                            isSuccess = it.getOrNull() != null
                            if (isSuccess) {
                                it.getOrNull()?.let { historyVideo ->
                                    onAuthVideoCallBack?.invoke(historyVideo)
                                }
                            }
                        }
                        delay(1000)
                    }
                }
                if (!isSuccess) {
                    onTimeout?.invoke(ref.element ?:"")
                }
            }

            is RequestState.Error -> {
                value.error
                onTimeout?.invoke(ref.element ?:"")
            }
        }
    }
}
