/*
 * Maps each submit state to the repository work it starts and forwards the resulting resolutions
 * to the collector. Preparing calls submitPreparing and Submitting calls submitSubmitting, while
 * exceptions become a Failed resolution holding the state.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class SubmitStateFlatMap(
    private val rp: HotFollowConfigRp,
) {
    suspend fun transform(
        collector: FlowCollector<HotFollowConfigRp.SubmitResolution>,
        state: HotFollowSubmitState,
    ) {
        // Only the preparing and submitting states do work; any failure is turned into a resolution.
        collector.emitAll(
            when (state) {
                is HotFollowSubmitState.Preparing ->
                    flow<HotFollowConfigRp.SubmitResolution> {
                        // This call sits inside the builder, so an exception raised while creating
                        // the flow also becomes a Failed resolution.
                        emitAll(rp.submitPreparing(state))
                    }

                is HotFollowSubmitState.Submitting ->
                    flow<HotFollowConfigRp.SubmitResolution> {
                        emitAll(rp.submitSubmitting(state))
                    }

                // These four states start no work. Listing them instead of using else means any
                // new submit state must be placed in this when explicitly.
                HotFollowSubmitState.Idle,
                is HotFollowSubmitState.Prepared,
                is HotFollowSubmitState.Succeeded,
                is HotFollowSubmitState.Failed,
                -> emptyFlow<HotFollowConfigRp.SubmitResolution>()
            }
                .catch { emit(HotFollowConfigRp.SubmitResolution.Failed(state, it.message.orEmpty())) },
        )
    }
}
