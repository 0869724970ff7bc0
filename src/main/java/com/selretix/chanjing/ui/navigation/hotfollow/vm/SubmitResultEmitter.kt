/*
 * Runs the submitting step as a cold flow: on collection it confirms that the request's user is
 * still current, sends the plan body with device and auth headers, and emits Succeeded with the
 * plan or Failed with the server message and code.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp.SubmitResolution
import kotlinx.coroutines.flow.FlowCollector

/**
 * 提交阶段：校验账号后调用提交接口，按结果交付成功或失败。
 */
private suspend fun HotFollowConfigRp.emitSubmitResult(
    state: HotFollowSubmitState.Submitting,
    collector: FlowCollector<HotFollowConfigRp.SubmitResolution>,
) {
    if (!HotFollowConfigRp.isCurrentUser(state.request)) {
        // error throws IllegalStateException, so nothing is emitted and the exception reaches the
        // collector.
        error("账号已变化，请重新生成")
    }

    val body = state.plan.body
    // A missing token is sent as an empty Authorization value rather than being left out.
    val response =
        hotFollowController.taskSubmit(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to UserManager.token.orEmpty(),
            ),
            body,
        )

    collector.emit(
        if (response.success) {
            SubmitResolution.Succeeded(state, state.plan)
        } else {
            SubmitResolution.Failed(
                state,
                response.msg.ifBlank { "提交失败，请稍后重试" },
                response.code,
            )
        }
    )
}

/** The submitting step for [state] as a flow of its one resolution. */
internal fun HotFollowConfigRp.submitSubmitting(
    state: HotFollowSubmitState.Submitting,
): Flow<SubmitResolution> = flow { emitSubmitResult(state, this) }
