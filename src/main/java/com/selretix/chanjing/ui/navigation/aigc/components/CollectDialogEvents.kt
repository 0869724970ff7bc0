/*
 * Collects the view model's dialog events and turns each into UI work. An insufficient-balance
 * event for the current submission opens a loading dialog and then shows the cost prompt. The
 * prompt's cancel and skip callbacks call back into the view model to cancel or confirm that same
 * operation. A message becomes a short or long toast. A success opens the loading dialog, posts a
 * result when a key is set, then leaves the screen.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.result.ResultEventBus
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.showInsufficientUserCost
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.openLoadingDialog
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.aigc.vm.Dialog4Event
import java.util.concurrent.CancellationException

internal suspend fun collectDialogEvents(
    vm: AigcVideoGenerateRp,
    navigator: Navigator,
    activity: FragmentActivity?,
    commercial: CommercializationReportData?,
    args: AigcDialog4,
    resultEventBus: ResultEventBus
) {
    vm.events.collect { event ->
        when (event) {
            is Dialog4Event.InsufficientBalance -> {
                val currentOperation = event.operation
                // Events for an operation that is no longer the current submission are ignored;
                // return@collect skips only this event and collection goes on.
                if (!vm.isCurrentSubmission(currentOperation)) return@collect
                navigator.openLoadingDialog()
                try {
                    activity?.showInsufficientUserCost(
                        event.cost,
                        commercial,
                        cancelAction = { vm.cancelVideoSubmission(event.operation) },
                        onActionSkipped = { vm.confirmSubmission(event.operation) }
                    )
                } catch (error: Exception) {
                    // Cancellation is rethrown so it still stops the collector; any other failure
                    // cancels the operation and toasts its message or a fallback text.
                    if (error is CancellationException) throw error
                    vm.cancelVideoSubmission(currentOperation)
                    toast(error.message ?: "请稍后重试")
                }
            }

            is Dialog4Event.ShowMessage -> {
                if (event.longDuration) longToast(event.message)
                else toast(event.message)
            }

            is Dialog4Event.SubmitSucceeded -> {
                navigator.openLoadingDialog()
                args.resultKey?.let { resultKey -> resultEventBus.sendResult(resultKey, AigcDialogSubmitSuccess) }
                // Going home pops back to and including the existing Home entry before pushing the
                // new one.
                if (event.returnHome) navigator.navigate(Home) { popUpTo(Home) { inclusive = true } }
                else navigator.navigateUp()
            }
        }
    }
}
