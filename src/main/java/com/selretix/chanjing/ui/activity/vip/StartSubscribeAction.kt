/*
 * Starts a membership purchase inside the view model's coroutine scope. It reads the current state
 * and uses the shared isSubscribing flag so that only one purchase runs at a time. For continuous
 * goods it may suspend until a second agreement confirmation arrives. It then checks the pay
 * channel and creates the order on the IO dispatcher. Each response goes to
 * StartSubscribeResponseHandler and any upstream exception to StartSubscribeErrorHandler, and both
 * of them clear the flag.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.zfb.AliPayManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.LambdaDispatchFunction1
import unnamed.MultiLambdaDispatcher

class StartSubscribeAction(
    private val model: VipSubscribeViewModel,
    private val aliPayManager: AliPayManager
) {
    fun invoke() {
        model.viewModelScope.launch {
            val state = model.awaitState()
            // The flag is read and set with no suspension point between them, so a second call
            // that reaches this point sees true and returns without starting another order.
            if (model.isSubscribing) return@launch
            model.isSubscribing = true

            val currentGoodsItem = state.currentGoodsItem ?: return@launch
            // The attempt is null when there is no session; it is created before any confirmation
            // and only started later by the response handler, just before a payment SDK is opened.
            val attempt = model.aiCreativeCommerceSession?.payment(currentGoodsItem.goodsName)
            //二次协议确认
            if (currentGoodsItem.isContinuous && state.needConfirm && !state.isCheckConfirm && state.confirmH5Url.isNotEmpty()) {
                val confirmEnd = CompletableDeferred<Boolean>()
                // The deferred is handed into the state update, and this coroutine stays suspended
                // at the await below until something completes it with true or false.
                model.updateState { MultiLambdaDispatcher(state, confirmEnd, 27).invoke(this) as VipSubscribeViewState }
                Timber.d("购买任务挂起等待确认")
                val isAgreeConfirm =  confirmEnd.await()
                // Declining ends the purchase: the close click is reported, the flag is cleared so
                // a later tap can start again, and no order is created.
                if (!isAgreeConfirm) {
                    Timber.d("用户未确认二次同意，购买取消")
                    CommercializationReportHelper.reportWithoutExtra(
                        "", "会员订购页协议弹窗", "点击", "关闭"
                    )
                    model.isSubscribing = false
                    return@launch
                } else {
                    CommercializationReportHelper.reportWithoutExtra(
                        "", "会员订购页协议弹窗", "点击", "同意"
                    )
                }
                Timber.d("用户确认二次同意，购买继续")
            }
            val payChannel = state.currentPayChannel
            // Both null and an empty string count as no channel selected; the state is updated and
            // the flag cleared before returning.
            if (payChannel.isNullOrEmpty()) {
                model.updateState { LambdaDispatchFunction1(18).invoke(this) as VipSubscribeViewState }
                model.isSubscribing = false
                return@launch
            }
            // flowOn moves only the upstream order request to IO, and catch handles only upstream
            // failures. collectLatest cancels an unfinished response handler if a newer response
            // is emitted.
            model.orderRepository.createOrder(
                payPrice = currentGoodsItem.sellPrice, // 直接使用原始的 item
                goodsSn = currentGoodsItem.goodsSn,     // 直接使用原始的 item
                goodsType = currentGoodsItem.goodsType ?: 0, // 直接使用原始的 item
                saleName = state.recommendName,
                serviceSource = CommercializationReportHelper.toMapJson().ifEmpty { "{\"入口\":\"个人中心\",\"一级权益\":\"购买会员\"}" },
                payChannel = payChannel, //微信wechat 支付宝ali
                inviteCode = state.userInviteCode,
                inviteCodeByHand = state.userInviteCodeByHand
            ).flowOn(Dispatchers.IO).catch {
                // 创建 StartSubscribeErrorHandler 实例并调用它
                val errorHandler = StartSubscribeErrorHandler(model, currentGoodsItem)
                errorHandler(it)
            }.collectLatest { response ->
                StartSubscribeResponseHandler(model, payChannel, state, attempt, aliPayManager, currentGoodsItem)(response)
            }
        }
    }
}
