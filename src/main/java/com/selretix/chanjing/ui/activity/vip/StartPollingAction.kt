package com.selretix.chanjing.ui.activity.vip

import com.airbnb.mvrx.Loading
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Resets the state and starts polling the subscribe result in the view model's scope;
 * the running job is kept in [VipSubscribeViewModel.pollingJob].
 */
internal class StartPollingAction(
    val viewModel: VipSubscribeViewModel,
    val orderId: String,
    val attempt: AICreativePaymentAttempt?,
    val isManualCheck: Boolean,
) : (VipSubscribeViewState) -> Unit {
    override fun invoke(state: VipSubscribeViewState) {
        // Loading is set before the job launches, so observers see the check in progress at once.
        viewModel.updateState { copy(checkSubscribeResponse = Loading()) }
        // Mutable holders let pollSubscribeResult update the finished flag and the count across
        // polls; counting starts at 1.
        val finished = Ref.BooleanRef()
        val pollCount = Ref.IntRef()
        pollCount.element = 1
        viewModel.pollingJob = viewModel.viewModelScope.launch {
            viewModel.startPollingLoop(finished, orderId, state, pollCount, attempt, isManualCheck)
        }
    }
}
