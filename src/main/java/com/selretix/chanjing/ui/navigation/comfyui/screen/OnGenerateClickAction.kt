/*
 * Runs the generate-click flow as a suspending block. It fetches a duration count, then either
 * shows the underage dialog or hands the price and report data to checkUserCostWithSkip, with
 * callbacks bound to the same cost-check ticket. Every early exit and failure releases the ticket,
 * but the hand-off branch does not release it here.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.app.kit.ReportEvent
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyCostCheck
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import unnamed.ComfyuiRpAction
import unnamed.SwitchableAction

private class OnGenerateClickAction(
    private val model: ComfyuiRp,
    private val ticket: ComfyCostCheck,
    private val currentPrice: ToolsWorkPrice,
    private val activity: FragmentActivity,
    private val showUnderageLimitDialog: MutableState<Boolean>,
    private val currentApp: State<ComfyApp?>,
    private val taskListPagingItems: LazyPagingItems<ComfyTask>,
    private val appScreenItf: AppScreenItf,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dto = model.recordApi.obtainDurationCount()
            // Validity is checked after the network call returns, so a ticket that became invalid
            // while waiting ends quietly with no dialog or toast.
            if (!model.isCostCheckValid(ticket)) {
                model.releaseCostCheck(ticket)
                return
            }

            // A failed response becomes an exception carrying its message, which the generic catch
            // below may show as a toast.
            if (!dto.isSuccess) {
                throw IllegalArgumentException(dto.msg)
            }
            val isUnderageLimit =
                dto.data?.isUnderageLimit
            // Null data or a null flag counts as not limited and goes on to the cost check.
            if (isUnderageLimit == true) {
                model.releaseCostCheck(ticket)
                showUnderageLimitDialog.value = true
            } else {
                val price = currentPrice.price
                val data = ReportEvent.buildReportData(currentApp.value?.name ?: "")
                activity.checkUserCostWithSkip(
                    price,
                    data,
                    ComfyuiRpAction(model, ticket, 0),
                    ComfyuiRpAction(model, ticket, 1),
                    onProtectClick = ComfyuiRpAction(model, ticket, 2),
                    action = SwitchableAction(model, ticket, taskListPagingItems, appScreenItf, 4),
                )
            }
        } catch (e: CancellationException) {
            // The ticket is freed and the exception is rethrown, so the coroutine still cancels.
            model.releaseCostCheck(ticket)
            throw e
        } catch (e: Exception) {
            // Validity is read before the release, so only an error on a still-valid ticket shows
            // a toast.
            val ticketValid = model.isCostCheckValid(ticket)
            model.releaseCostCheck(ticket)
            if (ticketValid) e.message?.toast()
        }
    }
}
