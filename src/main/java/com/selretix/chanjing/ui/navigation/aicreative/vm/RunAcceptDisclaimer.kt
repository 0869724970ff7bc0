/*
 * Stores the disclaimer acceptance for the attempt's user. Inside that call it reduces the state
 * with DisclaimerAccepted and dispatches actions that clear the cost state and save the state. It
 * then checks the attempt and continues preparation.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import java.util.concurrent.CancellationException

internal suspend fun AICreativeRp.runAcceptDisclaimer(pending: CreativeGenerateAttempt) {
    try {
        aigcDao.markDisclaimerAccepted(
            userId = pending.account.userId,
            action = {
                val state = state.updateAndGet {
                    creativeFeatureEndpoint.reduceState(it, CreativeEvent.DisclaimerAccepted)
                }
                dispatchOutputs(
                    state = state,
                    actions = listOf(
                        CreativeUiAction.ClearCostState,
                        CreativeUiAction.SaveState
                    ),
                    session = pending.viewSession
                )
            }
        )
        requireRunningAttempt(pending)
        prepareAfterDisclaimer(pending)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Failures are handled only for the current attempt, so an attempt that has been replaced
        // fails silently.
        if (isCurrentAttempt(pending)) {
            handlePrepareFailure(error)
        }
    }
}
