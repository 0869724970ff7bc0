/*
 * Runs one submit attempt. It checks the prompt when no reference is needed, recalculates the
 * price, moves submit to AwaitingBalance and asks the UI to check the balance. After each step
 * that can suspend, it compares attemptId with submitSeq, so a newer attempt silences this one. A
 * failure turns price and submit into errors, records a FAIL analytics result and emits a message.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.ui.common.state.UiState
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun StyleExtensionRp.runRequestSubmit(
    current: StyleExtensionState,
    attemptId: Long,
    priceSpec: StyleExtensionPriceSpec,
    ability: StyleExtensionAbility,
) {
    try {
        // Only the trimmed prompt is checked, and only when needsReference is false. A throw here
        // lands in the generic catch below.
        if (!current.needsReference) requireLegalText(current.prompt.trim())
        if (attemptId != submitSeq.get()) return
        // Cancelling priceJob and bumping priceSeq makes any running price request stale, so it
        // cannot overwrite the state set here.
        priceJob?.cancel()
        priceSeq.incrementAndGet()
        mutableState.update { it.copy(price = UiState.Loading()) }
        val price = calculateStylePrice(priceSpec)
        // calculateStylePrice suspends, so the attempt may have been replaced meanwhile.
        if (attemptId != submitSeq.get()) return
        mutableState.update { it.copy(price = UiState.Success(price)) }
        mutableState.update { it.copy(submit = StyleExtensionSubmitState.AwaitingBalance) }
        // attemptId travels with the price and ability so the balance result can be matched to
        // this attempt.
        emit(StyleExtensionEffect.CheckBalance(attemptId, price.price, ability))
    } catch (error: CancellationException) {
        // Rethrown so cancellation is not counted as a failed check. The finally block still runs.
        throw error
    } catch (error: Throwable) {
        if (attemptId != submitSeq.get()) return
        pendingSubmit = null
        val message = messageOrFallback("内容审核失败，请重试", error)
        mutableState.update {
            it.copy(
                price = UiState.Error(message = message),
                submit = StyleExtensionSubmitState.Failed(message),
            )
        }
        finishSubmit(
            attemptId,
            StyleExtensionAnalyticsResult.FAIL,
            if (error is StyleExtensionApiException) error.analyticsCode() else "content_check_failed",
        )
        emit(StyleExtensionEffect.Message(message))
    } finally {
        // A submit still stuck in Validating on any exit counts as a failed content check.
        if (attemptId == submitSeq.get() && mutableState.value.submit == StyleExtensionSubmitState.Validating) {
            finishSubmit(attemptId, StyleExtensionAnalyticsResult.FAIL, "content_check_failed")
            mutableState.update { it.copy(submit = StyleExtensionSubmitState.Failed("内容审核失败，请重试")) }
        }
    }
}
