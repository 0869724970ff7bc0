/*
 * Acts on one order-creation response by opening the payment SDK for the chosen channel.
 * isSubscribing is cleared as soon as a response arrives, so the flag covers only order creation
 * and not the payment itself. Code 90007 and other failures each get their own state update.
 * Successful data is passed to Alipay (pay or openAuth) or to WeChat pay, and the results go to
 * the shared callback objects that complete the payment attempt.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.order.CreateOrderResponse
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import com.selretix.chanjing.manager.wx.WXPayManager
import com.selretix.chanjing.zfb.AliPayManager
import unnamed.CompositeActionLambda2
import unnamed.LambdaDispatchFunction1
import unnamed.ResponseErrorAction

internal class StartSubscribeResponseHandler(
    private val model: VipSubscribeViewModel,
    private val payChannel: String,
    private val state: VipSubscribeViewState,
    private val attempt: AICreativePaymentAttempt?,
    private val aliPayManager: AliPayManager,
    private val product: GoodsItem
) {
    suspend operator fun invoke(response: DataResponse<CreateOrderResponse>) {
        // Cleared before any check, so every return path below, including null data, leaves the
        // flag false.
        model.isSubscribing = false

        // Checked before isSuccess, so this code always takes its own update path instead of the
        // generic failure update.
        if (response.code == 90007) {
            model.updateState(ResponseErrorAction(response, 3))
            return
        }
        if (!response.isSuccess) {
            model.updateState { LambdaDispatchFunction1(20).invoke(this) as VipSubscribeViewState }
            return
        }
        // A success with null data ends here silently, with no report and no state change.
        val data = response.data ?: return

        // Only "ali" and "wechat" are handled; any other channel value does nothing after the
        // order is created.
        when (payChannel) {
            "ali" -> {
                // With null or empty jump params only a report is sent: the attempt is never
                // started and the state is not updated.
                if (data.payJumpParams.isNullOrEmpty()) {
                    VipSubscribeViewModel.reportSubscribeError(
                        product.goodsSn,
                        "创建订单失败",
                        "支付宝支付--pay_jump_params为空",
                        "服务端",
                        "支付宝支付--pay_jump_params为空"
                    )
                } else {
                    // A single callback instance serves whichever of the three SDK calls below is
                    // made.
                    val payCallBack = CompositeActionLambda2(
                        data, model, attempt, product, 5
                    )
                    // Reads the item from the state snapshot rather than product; the non-null
                    // assertion relies on the action having returned earlier when currentGoodsItem
                    // was null.
                    if (state.currentGoodsItem!!.isContinuous) {
                        // The attempt is started just before handing off to the SDK, so a failed
                        // order never starts it.
                        attempt?.start()
                        // signingType 1 goes through pay, anything else through openAuth
                        if (data.signingType != 1) {
                            aliPayManager.openAuth(data.payJumpParams!!) { payCallBack.invoke(it) }
                        } else {//调用支付宝支付
                            aliPayManager.pay(data.payJumpParams!!) { payCallBack.invoke(it) }
                        }
                    } else {
                        attempt?.start()
                        aliPayManager.pay(data.payJumpParams!!) { payCallBack.invoke(it) }
                    }
                }
            }


            "wechat" -> {
                if (data.appPay == null) {
                    VipSubscribeViewModel.reportSubscribeError(
                        product.goodsSn,
                        "创建订单失败",
                        "微信支付--app_pay为空",
                        "服务端",
                        "微信支付--app_pay为空"
                    )
                } else {
                    attempt?.start()
                    // The continuous flag is passed along so the WeChat manager can tell
                    // subscription goods from one-off purchases.
                    WXPayManager.getInstance().startWXPay(
                        data,
                        StartSubscribeWxCallback(data, model, attempt, product),
                        state.currentGoodsItem!!.isContinuous
                    )
                }
            }
        }
    }
}
