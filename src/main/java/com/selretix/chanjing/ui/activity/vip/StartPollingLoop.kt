/*
 * Polls one order's payment result until it is reported paid or the poll count passes
 * maxPollCount. Each response goes through the local apply, which on payment sets the cancelled
 * flag, updates state and cancels pollingJob; otherwise it may switch state. The Ref arguments
 * belong to the caller, so the flag and count persist across calls.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref
import timber.log.Timber
import unnamed.LambdaDispatchFunction1
import unnamed.VipSubscribeStateReducer

internal suspend fun VipSubscribeViewModel.startPollingLoop(
    cancelled: Ref.BooleanRef,
    orderSn: String,
    state: VipSubscribeViewState,
    count: Ref.IntRef,
    aiCreativePaymentSession: AICreativePaymentAttempt?,
    isWxPayType: Boolean
) {
    suspend fun apply(dto: ResponseDto<SubscribePayResult>) {
        if (dto.data?.isPay == true) {
            // Set first so the loop's break check stops polling after this response.
            cancelled.element = true
            aiCreativePaymentSession?.confirmPayment(dto.data?.isPay)
            updateState { VipSubscribeStateReducer(dto, 5).invoke(this) as VipSubscribeViewState }
            if (aiCreativeCommerceSession?.isAICreative == true) {
                UserManager.updateUserInfoFromServer()
            }
            pollingJob?.cancel()
        } else {
            // Without a commerce session, the Wx pay type alone decides; a null session with
            // isWxPayType true applies reducer 6.
            val shouldSwitch = aiCreativeCommerceSession?.canShowPaymentSuccess(
                dto.data?.isPay,
                isWxPayType
            ) ?: isWxPayType
            if (shouldSwitch) {
                updateState { VipSubscribeStateReducer(dto, 6).invoke(this) as VipSubscribeViewState }
            }
        }
    }

    // A caller that has already cancelled gets no request at all.
    if (cancelled.element) return

    repository.getPayResult(orderSn, state.recommendName)
        .catch { e -> Timber.e(e) }
        .collectLatest { dto -> apply(dto) }

    // Poll until paid or the poll count runs out
    while (true) {
        // With count starting at 0 and maxPollCount 3, four more delayed polls follow the first
        // before the timeout branch runs.
        if (count.element > maxPollCount) {
            Timber.d("timeout")
            cancelled.element = true
            updateState { LambdaDispatchFunction1(16).invoke(this) as VipSubscribeViewState }
            if (aiCreativeCommerceSession?.isAICreative == true) {
                updateState { LambdaDispatchFunction1(17).invoke(this) as VipSubscribeViewState }
            }
            pollingJob?.cancel()
        } else {
            count.element += 1
            delay(pollIntervalMillis)
        }
        // Catches the timeout branch, or a flag set during the delay, before another request is
        // sent.
        if (cancelled.element) break

        repository.getPayResult(orderSn, state.recommendName)
            .catch { e -> Timber.e(e) }
            .collectLatest { dto -> apply(dto) }
    }
}
