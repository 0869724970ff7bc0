/*
 * Turns the request states of a video check into step callbacks. When the check succeeds, the view
 * model's shared currentStep becomes 2 and is reported with the entity's id. The quality-status
 * flow for that id is then collected, and its success moves currentStep to 3 with the returned
 * status. Idle and Loading states are ignored. An Error from either stage goes to onError with
 * whatever step had been reached at that moment.
 */
package com.selretix.component.dh.vm

import com.selretix.component.dh.entity.CheckVideoCommonEntity
import com.selretix.component.dh.entity.CheckVideoStatusData
import com.selretix.lib.network.v2.config.RequestState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class CheckVideoEntityCollector<T>(
    private val viewModel: UploadVideoViewModel,
    private val onResult: ((Int, Int, String, Boolean?, String) -> Unit)?,
    private val stepIndex: Int,
    private val onError: ((Int, Int, String) -> Unit)?,
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        when (value) {
            is RequestState.Idle, is RequestState.Loading -> Unit
            is RequestState.Success<*> -> {
                // The cast throws if the success payload is not a CheckVideoCommonEntity. A null
                // id becomes an empty string, and that empty string is still passed to the status
                // check.
                val videoId = (value.data as CheckVideoCommonEntity).id.orEmpty()
                viewModel.currentStep = 2
                onResult?.invoke(
                    stepIndex,
                    viewModel.currentStep,
                    videoId,
                    false,
                    "素材视频检验成功"
                )
                // Collecting inside emit suspends this call until the status flow completes, so
                // the outer flow cannot deliver its next state until then.
                viewModel.commonRepository.checkVideoQualityStatus(videoId)
                    .collect { status ->
                        when (status) {
                            is RequestState.Idle, is RequestState.Loading -> Unit
                            is RequestState.Success -> {
                                viewModel.currentStep = 3
                                onResult?.invoke(
                                    stepIndex,
                                    viewModel.currentStep,
                                    videoId,
                                    status.data.status,
                                    "素材视频检验成功"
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
