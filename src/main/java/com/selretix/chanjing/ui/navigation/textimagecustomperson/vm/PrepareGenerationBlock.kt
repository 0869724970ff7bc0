/*
 * Requests the dynamic price for a generation plan, then under rp.lock commits it only if the plan
 * is still the pending one for the same attempt, user and token and still passes isPlanStillValid
 * against current state. A commit stores a priced copy of the plan and sets the committed pricing
 * to Ready, and onReady runs after the lock is released. Otherwise the plan is released.
 * Cancellation releases the plan and rethrows, while any other failure releases it and may report
 * an error.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update

/**
 * 计算最终价格；计划仍有效时写入定价状态并回调 [onReady]，否则释放计划，失败时提示错误。
 */
private class PrepareGenerationBlock(
    private val rp: TextImageCustomPersonRp,
    private val plan: GenerationPlan,
    private val onReady: (Long, Int, String) -> Unit,
) {
    suspend fun invoke() {
        try {
            val finalPriceResp = rp.aigcController.aigcModelsCalculatePriceDynamic(
                priceRequestParams(plan),
                plan.snapshot.priceBody
            )
            val data = finalPriceResp.data
            // A response fails when success is false or data is null, and a blank server msg falls
            // back to the default text.
            if (!finalPriceResp.success || data == null) {
                val msg = finalPriceResp.msg
                throw IllegalStateException(if (msg.isBlank()) "价格计算失败，请重试" else msg)
            }
            val priceSnapshot = data.toSnapshot()
            // Each check returns false on its own. Running all of them under the same lock as the
            // writes keeps a late price from overwriting a newer attempt, another user's state or
            // a plan that is no longer valid.
            val ready = synchronized(rp.lock) {
                rp.pendingPlan
                    ?.takeIf { it.attemptId == plan.attemptId }
                    ?: return@synchronized false
                val activeUserId = rp.activeUserId.value
                if (activeUserId != plan.userId || UserManager.token != plan.token) {
                    return@synchronized false
                }
                if (!isPlanStillValid(plan, rp.mutableState.value)) {
                    return@synchronized false
                }
                // Ready takes beanPrice and promotionLabel from the response but keeps
                // plan.snapshot, the snapshot the request was priced from.
                rp.pendingPlan = plan.copy(price = priceSnapshot.beanPrice)
                rp.mutableState.update { current ->
                    current.copy(
                        committed = current.committed?.copy(
                            pricing = PricingState.Ready(
                                beanPrice = priceSnapshot.beanPrice,
                                priceSnapshot = plan.snapshot,
                                promotionLabel = priceSnapshot.promotionLabel,
                            )
                        )
                    )
                }
                true
            }
            val priceBean = priceSnapshot.beanPrice
            // A rejected price is dropped silently, and only the pending plan for this attempt is
            // released.
            if (!ready) {
                rp.releasePendingPlan(plan.attemptId)
                return
            }
            onReady(plan.attemptId, priceBean, plan.reportOptValue)
        } catch (e: CancellationException) {
            rp.releasePendingPlan(plan.attemptId)
            throw e
        } catch (e: Exception) {
            // Read before releasing so that the error message and price invalidation happen only
            // when this attempt was still pending at failure.
            val shouldRefresh = rp.isPendingPlan(plan.attemptId)
            rp.releasePendingPlan(plan.attemptId)
            if (shouldRefresh) {
                rp.showErrorForUser(plan.userId, e.message ?: "价格计算失败，请重试")
                rp.invalidateCommittedPrice()
            }
        }
    }
}
