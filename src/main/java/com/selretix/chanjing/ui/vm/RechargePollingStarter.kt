/*
 * Given the current recharge view state, this first rewrites the view model's state to keep the
 * selected package, pre-order app id and order type, with state set to 10. It then starts polling
 * in the view model's scope.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import kotlinx.coroutines.launch

/**
 * Updates the view state and launches the polling job on the view model.
 */
class RechargePollingStarter(
    private val viewModel: NewBeanRechargeViewModel,
    private val templateId: String,
    private val attempt: AICreativePaymentAttempt,
    private val retryOnFail: Boolean,
) : (NewBeanRechargeViewState) -> Unit {
    override fun invoke(state: NewBeanRechargeViewState) {
        viewModel.updateState {
            NewBeanRechargeViewState(
                selectedPackage = it.selectedPackage,
                state = 10,
                preOrderAppId = it.preOrderAppId,
                orderType = it.orderType
            )
        }
        val systemCheckCancelled = false
        val attempts = 1
        // The job is stored in pollingJob so the view model can reach it later. Polling starts
        // with one attempt and the cancellation flag false.
        viewModel.pollingJob = viewModel.viewModelScope.launch {
            startPollingBody(systemCheckCancelled, viewModel, templateId, state, attempts, attempt, retryOnFail)
        }
    }
}
