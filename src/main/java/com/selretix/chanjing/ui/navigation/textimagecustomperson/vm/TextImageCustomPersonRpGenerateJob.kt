/*
 * Submits one generation plan in three stages. First it checks the optional reference image
 * through an image-check session shared under `lock`. Then it marks the Submitting phase as
 * `requestSent` and posts the creation task. Finally it settles the submission from the response
 * code and task id. `isSubmittingPlan` and `isPlanOwner` are checked again after every suspending
 * step, so a plan that has been replaced drops its result. The catch blocks turn cancellation,
 * image-check failures and other errors into `resetSubmission` calls.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.文图定制数字人页上报生成失败
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/** 提交生成任务：核验参考图、提交创作并按返回结果收口提交状态。 */
internal suspend fun TextImageCustomPersonRp.runGeneration(plan: GenerationPlan) {
    try {
        // Drop any incoming "confirm" so the body carries it only after the reference image passes
        // `verify` below.
        val body = plan.body.toMutableMap().apply { remove("confirm") }
        val referenceUrl = plan.snapshot.referenceUrl
        if (referenceUrl != null) {
            val key = plan.userId to plan.token
            // 同一用户与 token 复用核验会话，否则替换为新会话
            val session = synchronized(lock) {
                // A session exists but belongs to another key: it is paused and a new one is
                // stored. Either way a new session ends up in `imageCheckSession`.
                imageCheckSession
                    ?.takeIf { pendingPair == key }
                    ?: imageCheckSession?.pause()
                    ?.let { ImageCheckSession().also {next-> imageCheckSession = next; pendingPair = key } }
                    ?: ImageCheckSession().also {next-> imageCheckSession = next; pendingPair = key }
            }
            // The lambda lets verification see whether this plan is still the one being submitted.
            session.verify(listOf(referenceUrl)) { isSubmittingPlan(plan) }
            body.put("confirm", true)
        }
        synchronized(lock) {
            // Cancelling here goes through the CancellationException catch, which resets the
            // submission and rethrows.
            if(!isSubmittingPlan(plan))throw CancellationException("创作内容已变化")
            // The cast expects a Submitting phase. Any other phase throws ClassCastException,
            // which the final Throwable catch handles.
            val phase = mutableState.value.submissionPhase as TextImageSubmissionPhase.Submitting
            // `requestSent` is set under the lock before the network call. From then on a later
            // failure shows the "check history" message instead of a plain retry.
            mutableState.update {
                it.copy(
                    submissionPhase = TextImageSubmissionPhase.Submitting(
                        attemptId = phase.attemptId,
                        slotIndex = phase.slotIndex,
                        requestSent = true,
                    ),
                )
            }
        }
        val response = aigcController.aiCreationTaskSubmitDynamic(
            params = plan.toRequestParams(),
            body = body,
        )
        // A newer plan took over while the request was in flight, so this response is ignored.
        if (!isPlanOwner(plan)) return
        val taskId = response.data.orEmpty().trim()
        if (!response.success) {
            val code = response.code
            if (code == 90034) {
                requireAuthorization(plan = plan, mismatch = null)
                return
            }
            if (
                resetSubmission(
                    plan = plan,
                    message = response.msg.ifBlank { "生成失败，请重试" },
                )
            ) {
                // The failure is reported only when `resetSubmission` returns true.
                reportEvent(文图定制数字人页上报生成失败)
            }
            if (code == 20002) {
                // 20002：作废已确认的价格，重新计算价格后交由 costGate 确认。
                invalidateCommittedPrice()
                val priceResponse = aigcController.aigcModelsCalculatePriceDynamic(
                    params = plan.toRequestParams(),
                    body = plan.snapshot.priceBody,
                )
                if (!priceResponse.success || priceResponse.data == null) {
                    // `error` throws IllegalStateException, which the Throwable catch turns into a
                    // reset.
                    error(priceResponse.msg.ifBlank { "价格计算失败，请重试" })
                }
                // Ownership and `active` are checked again, because the price call suspended.
                if (!isPlanOwner(plan) || !active) return
                costGate.checkCost(
                    needCost = (priceResponse.data as AigcModelsCalculatePrice.Response).toSnapshot().beanPrice,
                    userId = plan.userId,
                    token = plan.token,
                    shouldChargeImmediately = true,
                )
            }
            return
        }
        // Success without a task id leaves nothing to poll, so the user is told to check history
        // rather than resubmit.
        if (taskId.isEmpty()) {
            resetSubmission(
                plan = plan,
                message = "生成结果待确认，请先到历史记录核实，勿重复生成",
            )
            return
        }
        if (!acceptTaskId(plan, taskId)) {
            resetSubmission(
                plan = plan,
                message = "生成任务异常，请重试",
            )
            return
        }
        // Only an accepted task id clears the user's error and starts polling.
        clearErrorForUser(plan.userId)
        ensurePolling()
    } catch (cause: CancellationException) {
        resetSubmission(plan, message = null)
        // Rethrown so coroutine cancellation still propagates.
        throw cause
    } catch (cause: ImageCheckException) {
        if (isSubmittingPlan(plan) && cause.requiresImageReplacement) {
            synchronized(lock) {
                // Checked again inside the lock. The plan is kept in `authorizationPlan` only if
                // the reset succeeded.
                if (isSubmittingPlan(plan) && resetSubmission(plan, cause.message)) {
                    authorizationPlan = plan
                    mutableState.update {
                        it.copy(
                            flag = false,
                            globalError = null,
                            imageMatchFailure = cause.message,
                        )
                    }
                }
            }
            return
        }
        if (isSubmittingPlan(plan) && cause.kind == ImageCheckException.Kind.AUTHORIZATION_REQUIRED) {
            requireAuthorization(
                plan = plan,
                mismatch = cause.message.takeIf { cause.isMatchFailure },
            )
            return
        }
        resetSubmission(
            plan = plan,
            message = cause.message ?: "图片核验失败，请重试",
        )
    } catch (cause: Throwable) {
        // Example: a timeout after `requestSent` becomes true gives the history-check message. A
        // failure before that shows the exception's own message.
        val requestSent = (mutableState.value.submissionPhase as? TextImageSubmissionPhase.Submitting)?.requestSent == true
        resetSubmission(
            plan = plan,
            message = if (requestSent) "生成结果待确认，请先到历史记录核实，勿重复生成" else cause.message ?: "图片核验失败，请重试",
        )
    }
}
