/*
 * Handles a balance-check effect. It first confirms that the attempt is still current and that the
 * signed-in user is unchanged. It then moves the submit state to Submitting and launches the
 * balance confirmation on the IO dispatcher in the view model's scope.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ConfirmBalanceAction(
    private val viewModel: StyleExtensionRp,
    private val effect: StyleExtensionEffect,
) : () -> Unit {
    override fun invoke() {
        // The cast throws for any other effect type, so callers must pass only a CheckBalance
        // effect.
        val checkEffect = effect as StyleExtensionEffect.CheckBalance
        val attemptId = checkEffect.attemptId
        viewModel.apply {
            val state = mutableState
            val pending = pendingSubmit
            // Only the attempt that is still current and waiting for the balance check may proceed.
            if (pending?.first != attemptId || submitSeq.get() != attemptId || state.value.submit != StyleExtensionSubmitState.AwaitingBalance) return@apply
            val currentUser = authorizedUser
            // If the user id or token changed since the attempt began, the attempt is cancelled
            // instead of continuing under a different login.
            if (currentUser != Pair(UserManager.userId, UserManager.token)) {
                cancelSubmitIfCurrent(attemptId)
                return@apply
            }
            val priceSpec = state.value.selectedAbility?.let(::priceSpecOf) ?: return@apply
            val selectedAbility = state.value.selectedAbility ?: return@apply
            // Setting Submitting before launching makes a repeated invoke fail the AwaitingBalance
            // check above, so one attempt launches at most once.
            state.update { it.copy(submit = StyleExtensionSubmitState.Submitting) }
            submitJob?.cancel()
            val ownerGeneration = authorizationGate.requestOwner()
            submitJob = viewModelScope.launch(
                Dispatchers.IO +
                    exceptionHandler,
            ) {
                confirmBalance(pending, attemptId, priceSpec, selectedAbility, ownerGeneration)
            }
        }
    }
}
