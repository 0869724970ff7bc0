/*
 * Models the steps of a hot-follow submission as a closed set of states, each carrying the data
 * built up to that step.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

/**
 * Prepared and Submitting hold both the request and the plan, and Succeeded keeps only the plan.
 */
sealed interface HotFollowSubmitState {
    /**
     * Idle holds no data.
     */
    data object Idle : HotFollowSubmitState

    /**
     * Preparing holds the request before any plan exists.
     */
    data class Preparing(
        val request: HotFollowSubmitRequest,
    ) : HotFollowSubmitState

    data class Prepared(
        val request: HotFollowSubmitRequest,
        val plan: HotFollowSubmitPlan,
    ) : HotFollowSubmitState

    data class Submitting(
        val plan: HotFollowSubmitPlan,
        val request: HotFollowSubmitRequest,
    ) : HotFollowSubmitState

    data class Succeeded(
        val plan: HotFollowSubmitPlan,
    ) : HotFollowSubmitState

    /**
     * source keeps the state that failed, so its request or plan can still be read; code defaults
     * to null.
     */
    data class Failed(
        val source: HotFollowSubmitState,
        val message: String,
        val code: Int? = null,
    ) : HotFollowSubmitState
}
