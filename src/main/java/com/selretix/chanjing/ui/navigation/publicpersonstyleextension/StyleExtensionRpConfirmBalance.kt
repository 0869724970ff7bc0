/*
 * Sends the pending style extension request for one submit attempt and turns the response into UI
 * state, analytics and effects. Every change is guarded by isCurrentAttempt, so once a newer
 * submit advances submitSeq this attempt's response does nothing. Code 20002 fails the submit,
 * reloads the price through calculateStylePrice and offers OpenCommercialization with it. A
 * successful response with a non-blank task number resets state and navigates to history; anything
 * else is thrown into the catch, which also routes authorization errors to authorizationGate. The
 * finally block keeps a current attempt from staying in Submitting.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.net.dto.SubmitPublicPersonStyleExtension
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

// True while no newer submit has taken the attempt number.
private fun StyleExtensionRp.isCurrentAttempt(attemptId: Long): Boolean = attemptId == submitSeq.get()

internal suspend fun StyleExtensionRp.confirmBalance(
    pending: Pair<Long, SubmitPublicPersonStyleExtension.Request>,
    attemptId: Long,
    priceSpec: StyleExtensionPriceSpec,
    ability: StyleExtensionAbility,
    authorizationOwner: FaceAuthorizationRequestOwner,
) {
    // Runs from finally as a last guard: only a still-current attempt that no branch moved out of
    // Submitting is recorded as request_failed and shown the generic failure.
    fun failIfStillSubmitting() {
        if (attemptId == submitSeq.get() && mutableState.value.submit == StyleExtensionSubmitState.Submitting) {
            finishSubmit(
                attemptId,
                StyleExtensionAnalyticsResult.FAIL,
                "request_failed",
            )
            mutableState.update {
                it.copy(submit = StyleExtensionSubmitState.Failed("任务提交失败，请重试"))
            }
        }
    }
    try {
        val r = aigcController.submitPublicPersonStyleExtensionAuthed(pending.second)
        // A stale attempt drops the response, and the finally guard then does nothing either
        // because it checks the same sequence.
        if (isCurrentAttempt(attemptId)) {
            // Checked before the code so authorization failures reach the catch and
            // authorizationGate.
            r.throwIfAuthorizationRequired()
            if (r.code == 20002) {
                pendingSubmit =  null
                mutableState.update {
                    it.copy(
                        submit = StyleExtensionSubmitState.Failed("蝉豆不足")
                    )
                }
                finishSubmit(
                    attemptId, StyleExtensionAnalyticsResult.FAIL, r.code.toString()
                )
                // While the price is Loading, the outer catch also turns it into an Error if a
                // later step throws.
                mutableState.update { it.copy(price = UiState.Loading()) }
                val price = try {
                    calculateStylePrice(priceSpec)
                } catch (error: CancellationException) {
                    // Cancellation is rethrown so it is never shown as a price error.
                    throw error
                } catch (error: Throwable) {
                    // The submit has already failed; only the price shows the error.
                    if (isCurrentAttempt(attemptId)) {
                        val message = messageOrFallback("任务提交失败，请重试", error)
                        mutableState.update { it.copy(price = UiState.Error(message = message)) }
                    }
                    // Returns without emitting; submit is already Failed, so the finally guard
                    // adds nothing.
                    return
                }
                // calculateStylePrice suspends, so a newer submit may have started meanwhile.
                if (isCurrentAttempt(attemptId)) {
                    mutableState.update { it.copy(price = UiState.Success(price)) }
                    emit(
                        StyleExtensionEffect.OpenCommercialization(
                            price.price,
                            ability,
                            attemptId,
                        )
                    )
                }
                return
            }
            // Null or blank data counts as no task number, e.g. "  " trims to empty and is treated
            // as a failure.
            val taskNo = r.data?.trim().orEmpty()
            if (!r.success || taskNo.isEmpty()) {
                // Caught below, which shows msg or the fallback and records error.analyticsCode().
                throw StyleExtensionApiException(
                    code = r.code,
                    message = r.msg.trim().ifEmpty { "任务提交失败，请重试" },
                )
            }
            finishSubmit(attemptId, StyleExtensionAnalyticsResult.SUCCESS, taskNo = taskNo)
            resetState()
            emit(StyleExtensionEffect.NavigateToHistory)
        }
    } catch (error: CancellationException) {
        // Cancellation skips every state update here, but finally still runs the Submitting guard.
        throw error
    } catch (error: Throwable) {
        if (isCurrentAttempt(attemptId)) {
            // True only when a session exists and already disallows automatic authorization; no
            // session gives false.
            val pauseImageCheck =
                imageCheckSession?.allowsAutomaticAuthorization == false
            if (authorizationGate.handleAuthorizationError(
                    error,
                    authorizationOwner,
                    pauseImageCheck,
                )
            ) {
                // After the gate handles an error, the session stops automatic authorization, so a
                // later error passes pauseImageCheck as true.
                imageCheckSession?.allowsAutomaticAuthorization = false
            }
            pendingSubmit = null
            val message = messageOrFallback("任务提交失败，请重试", error)
            mutableState.update { state ->
                state.copy(
                    price = if (state.price is UiState.Loading) {
                        UiState.Error(message = message)
                    } else {
                        state.price
                    },
                    submit = StyleExtensionSubmitState.Failed(message),
                )
            }
            finishSubmit(
                attemptId,
                StyleExtensionAnalyticsResult.FAIL,
                error.analyticsCode(),
            )
            emit(StyleExtensionEffect.Message(message))
        }
    }finally {
        failIfStillSubmitting()
    }

}
