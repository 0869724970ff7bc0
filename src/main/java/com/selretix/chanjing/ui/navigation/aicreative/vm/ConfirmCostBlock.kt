/*
 * Submits a creative-generation request for one pending attempt and turns the outcome into state
 * changes, effects and analytics events. run calls submitAndRefresh; on success it may emit a
 * template effect, logs a success event and refreshes the balance, while any non-cancellation
 * exception goes to onSubmitFailure, which logs a failure event and chooses one recovery path. All
 * state writes go through updateState's compare-and-set loop on rp.mutableState, and
 * rp.isAttemptValid or rp.validateAttempt guard most steps so a superseded attempt does not
 * overwrite newer state.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.net.dto.CreationPriceState
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeRequestException
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeCostRequest
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException
import timber.log.Timber
import java.util.concurrent.CancellationException

internal class ConfirmCostBlock(
    private val rp: AICreativeRp,
    private val pending: CreativeGenerateAttempt,
    private val request: CreativeCostRequest,
) {
    /**
     * The statusChangedAction value is shared by the success and failure events, so a regenerate
     * reports the same action text either way.
     */
    suspend fun run() {
        val statusChangedAction = "再次生成结果"
        val statusChangedActionId = "ai-creative-home-task-regenerate-result"
        try {
            submitAndRefresh(statusChangedAction)
        } catch (exception: CancellationException) {
            // Rethrown before the generic catch so coroutine cancellation propagates instead of
            // being treated as a failed submission.
            throw exception
        } catch (exception: Exception) {
            onSubmitFailure(exception, statusChangedAction, statusChangedActionId)
        } finally {
            // Only a still-valid attempt clears isGenerating, so a finishing stale attempt cannot
            // reset the flag of a newer one.
            if (rp.isAttemptValid(pending)) {
                updateState { copy(isGenerating = false) }
            }
        }
    }

    private suspend fun submitAndRefresh(statusChangedAction: String) {
        // The attempt is checked before and again after the suspending submit, since it can become
        // stale while the request is in flight.
        rp.validateAttempt(pending)
        // The isStillValid lambda lets the repository re-check the attempt during submission
        // rather than only at its start.
        val taskId = rp.repository.submitCreative(
            snapshot = request.snapshot,
            account = pending.account,
            preparationId = pending.preparationId,
            retryContext = pending.sourceTaskId,
            isStillValid = { rp.isAttemptValid(pending) },
        )
        rp.validateAttempt(pending)
        // The template effect is sent only for video generations that carry a non-blank template
        // id; image generations or blank ids skip it.
        if (request.snapshot.generationType == CreativeGenerationType.VIDEO &&
            !request.snapshot.templateId.isNullOrBlank()
        ) {
            rp.effectChannel.send(CreativeEffect.TemplateSubmitted(pending.viewSession, pending.operation))
        }
        // request.regenerate switches action id, location and action text between the regenerate
        // flow and the normal generate flow.
        rp.logEvent(
            actionId = if (request.regenerate) "ai-creative-home-task-regenerate-result" else "ai-creative-generate-success",
            location = if (request.regenerate) "AI创作首页" else "AI创作工作台",
            properties = CreativeAnalytics.buildSnapshotProperties(request.snapshot) + mapOf("task_id" to taskId, "result" to "success"),
            statusChangedAction = if (request.regenerate) statusChangedAction else "提交成功",
            statusChangedOrigin = "回调",
        )
        // A failed balance refresh is only logged, so an already accepted task is never reported
        // as a submission failure.
        try {
            rp.repository.refreshBalance(pending.account)
            rp.validateAttempt(pending)
        } catch (exception: CancellationException) {
            throw exception
        } catch (refreshException: Exception) {
            Timber.e(refreshException, "AI创作任务提交成功后余额刷新失败")
        }
    }

    private suspend fun onSubmitFailure(
        exception: Exception,
        statusChangedAction: String,
        statusChangedActionId: String,
    ) {
        // Failures from a superseded attempt are dropped without logging, analytics or any state
        // change.
        if (!rp.isAttemptValid(pending)) return
        Timber.e(exception, "AI创作任务提交失败")
        rp.logEvent(
            actionId = if (request.regenerate) statusChangedActionId else "ai-creative-generate-failure",
            location = if (request.regenerate) "AI创作首页" else "AI创作工作台",
            properties = CreativeAnalytics.buildSnapshotProperties(request.snapshot) + mapOf(
                "result" to "failure",
                "error_code" to (exception as? CreativeRequestException)?.code,
                "error_domain" to exception::class.java.simpleName,
                "required_bean" to request.price,
            ),
            statusChangedAction = if (request.regenerate) statusChangedAction else "提交失败",
            statusChangedOrigin = "回调",
        )
        // Image-check cases are tested first, so an ImageCheckException never reaches the
        // preparation lookup below.
        when {
            exception is ImageCheckException && exception.requiresImageReplacement -> {
                // Storing the attempt in recoveryAttempt keeps it available after the image is
                // replaced.
                rp.recoveryAttempt = pending
                updateState { copy(imageReplacementMessage = exception.message.orEmpty()) }
            }
            exception is ImageCheckException && exception.isMatchFailure -> {
                rp.recoveryAttempt = pending
                showMessage(exception)
            }
            else -> {
                // With preparation awaiting authorization but no automatic authorization pending,
                // the attempt is kept for recovery and the exception message is shown.
                val preparation = rp.repository.findPreparationById(pending.preparationId)
                when {
                    preparation?.awaitingAuthorization == true &&
                        !rp.repository.isAwaitingAutomaticAuthorization(pending.preparationId) -> {
                        rp.recoveryAttempt = pending
                        showMessage(exception)
                    }

                    // This branch is reached only when the first condition failed, so here
                    // emitAuthorize runs when automatic authorization is pending.
                    rp.repository.findPreparationById(pending.preparationId)?.awaitingAuthorization == true -> {
                        if (rp.repository.isAwaitingAutomaticAuthorization(pending.preparationId)) {
                            rp.emitAuthorize(pending.preparationId, pending.viewSession, pending.operation)
                        }
                    }

                    // Insufficient balance: reload the price, then prompt with the required beans.
                    (exception as? CreativeRequestException)?.code == 20002 -> {
                        // The price shows Loading while it is recalculated, so the prompt below
                        // uses the fresh bean price rather than request.price.
                        updateState { copy(priceState = CreationPriceState.Loading) }
                        try {
                            val price = rp.repository.calculatePrice(request.snapshot, pending.account)
                            rp.validateAttempt(pending)
                            updateState { copy(priceState = CreationPriceState.Ready(price)) }
                            rp.effectChannel.send(
                                CreativeEffect.InsufficientBalance(
                                    requiredBean = price.beanPrice,
                                    viewSession = pending.viewSession,
                                    operation = pending.operation,
                                )
                            )
                        } catch (priceException: CancellationException) {
                            throw priceException
                        } catch (priceException: Exception) {
                            // A price failure on a stale attempt is ignored, leaving the newer
                            // attempt's priceState untouched.
                            if (rp.isAttemptValid(pending)) {
                                updateState {
                                    copy(priceState = CreationPriceState.Failed(priceException.userMessage(CreativeLoadFailure.PRICE)))
                                }
                            }
                        }
                    }

                    else -> rp.showError(exception.userMessage(CreativeLoadFailure.SUBMISSION))
                }
            }
        }
    }

    /**
     * The message goes into authorizationMessage; a null exception message becomes an empty
     * string.
     */
    private fun showMessage(exception: Exception) {
        updateState { copy(authorizationMessage = exception.message.orEmpty()) }
    }

    // Retries until the transformed state wins the compare-and-set.
    private fun updateState(transform: CreativeState.() -> CreativeState) {
        // The transform may run several times under contention, so it has to build its result from
        // the given state alone.
        while (true) {
            val current = rp.mutableState.value
            if (rp.mutableState.compareAndSet(current, current.transform())) return
        }
    }
}
