/*
 * Submits a pending video request and routes the API response into session state, dialog events
 * and the home generation store, ignoring results whose id is no longer the current submission.
 * Insufficient balance reports a recomputed price, a success with data registers the template, and
 * anything else surfaces a message unless the authorization gate handles it.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationAccount
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun AigcVideoGenerateRp.confirmSubmissionBody(
    pending: AigcVideoGenerateRp.VideoSubmission,
    id: Long,
    homeAccount: HomeGenerationAccount,
    authorizationOwner: FaceAuthorizationRequestOwner
) {
    val failMsg = "提交失败"
    var submitSuccess = false
    val succeeded = try {
        val response = api.aiCreationTaskSubmitDynamicAuthed(pending.body)
        // A stale result returns early, but the finally block still calls submitted(id), while
        // pendingSubmission and the success event are skipped.
        if (!isCurrentSubmission(id)) return
        response.throwIfAuthorizationRequired()
        when {
            // 20002: not enough balance, show the price of this submission
            response.code == 20002 -> {
                bumpVersion()
                val price = calculateVideoPrice(
                    model = pending.priceInput.model,
                    params = pending.priceInput.params,
                    referenceMeta = pending.priceInput.referenceMeta
                )
                // The id is checked again because the price calculation may suspend, and the
                // submission could be replaced meanwhile.
                if (isCurrentSubmission(id)) {
                    val current = sessionState.value
                    sessionState.value = current.copy(isSubmitting = false)
                    eventChannel.send(Dialog4Event.InsufficientBalance(price.price, id))
                }
                return
            }

            response.success && !response.data.isNullOrBlank() -> {
                // Registration's result is kept apart from succeeded, so the success event still
                // fires when registering fails and reports that outcome.
                submitSuccess = HomeGenerationStore.registerTemplate(
                    generationId = requireNotNull(response.data),
                    request = pending.body,
                    account = homeAccount
                )
                true
            }

            else -> throw IllegalArgumentException(response.msg.ifBlank { failMsg })
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so it never shows as a failure message.
        throw error
    } catch (error: Throwable) {
        if (isCurrentSubmission(id) &&
            !authorizationGate.handleAuthorizationError(error, authorizationOwner, false)
        ) showMessage(error.message ?: failMsg, false)
        false
    } finally {
        // NonCancellable lets submitted(id) run even when the coroutine was cancelled.
        withContext(NonCancellable + Dispatchers.Main.immediate) {
            submitted(id)
        }
    }
    // Cleared only when the pending submission still has this id.
    if (pendingSubmission?.id == id) pendingSubmission = null
    if (succeeded) eventChannel.send(Dialog4Event.SubmitSucceeded(submitSuccess))
}
