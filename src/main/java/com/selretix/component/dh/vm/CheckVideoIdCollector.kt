/*
 * Maps the states of a video check onto step callbacks. When the check succeeds, its payload is
 * taken as the video id, and the view model's shared currentStep becomes 2 and is reported with a
 * false status. The quality-status flow for that id is then collected, and its success moves
 * currentStep to 3. Idle and Loading are skipped. Errors from either stage call onError with the
 * current step.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoStatusData
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class CheckVideoIdCollector<T>(
    private val viewModel: UploadVideoViewModel,
    private val onResult: ((Int, Int, String, Boolean?, String) -> Unit)?,
    private val stepIndex: Int,
    private val onError: ((Int, Int, String) -> Unit)?,
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        when (value) {
            is RequestState.Idle, is RequestState.Loading -> Unit
            is RequestState.Success<*> -> {
                // The success payload must be a String id; any other type makes this cast throw
                // out of emit.
                val videoId = value.data as String
                viewModel.currentStep = 2
                onResult?.invoke(
                    stepIndex,
                    viewModel.currentStep,
                    videoId,
                    false,
                    "授权视频检验状态成功"
                )
                viewModel.commonRepository.checkVideoQualityStatus(videoId)
                    .collect { status ->
                        when (status) {
                            is RequestState.Idle, is RequestState.Loading -> Unit
                            is RequestState.Success -> {
                                viewModel.currentStep = 3
                                // Unlike the step 2 report, the step 3 report passes an empty id,
                                // so receivers that need the id must keep it from the step 2 call.
                                onResult?.invoke(
                                    stepIndex,
                                    viewModel.currentStep,
                                    "",
                                    status.data.status,
                                    "授权视频检验状态成功"
                                )
                            }

                            is RequestState.Error -> {
                                onError?.invoke(stepIndex, viewModel.currentStep, status.error.getErrorMessage())
                            }
                        }
                    }
            }

            is RequestState.Error -> onError?.invoke(stepIndex, viewModel.currentStep, value.error.getErrorMessage())
        }
    }
}
