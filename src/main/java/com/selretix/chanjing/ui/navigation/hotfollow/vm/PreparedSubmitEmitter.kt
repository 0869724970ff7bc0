/*
 * Wraps the preparing step as a cold flow: on collection it builds a submit plan from the state's
 * request and emits one Prepared resolution holding the state and plan.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp.SubmitResolution
import kotlinx.coroutines.flow.FlowCollector

/**
 * 准备阶段：按请求生成提交计划后交付 [SubmitResolution.Prepared]。
 */
private suspend fun HotFollowConfigRp.emitPreparedSubmit(
    state: HotFollowSubmitState.Preparing,
    collector: FlowCollector<HotFollowConfigRp.SubmitResolution>,
) {
    // An exception from prepareSubmitPlan reaches the collector, and nothing is emitted.
    collector.emit(SubmitResolution.Prepared(state, prepareSubmitPlan(state.request)))
}

/** The preparing step for [state] as a flow of its one resolution. */
internal fun HotFollowConfigRp.submitPreparing(
    state: HotFollowSubmitState.Preparing,
): Flow<SubmitResolution> = flow { emitPreparedSubmit(state, this) }
