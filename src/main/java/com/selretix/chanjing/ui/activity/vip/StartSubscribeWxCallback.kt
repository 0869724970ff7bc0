/*
 * Receives the WeChat payment result for one created order. On cancel or error it completes the
 * attempt as CANCEL or FAILURE, updates the view state and reports the outcome. On success it
 * reports a purchase event and starts StartPollingAction with the order number. In that case the
 * attempt is passed on to the polling action rather than completed here, so the final result comes
 * from polling.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.entity.order.CreateOrderResponse
import com.selretix.chanjing.entity.order.GoodPayError
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import com.selretix.chanjing.ext.AICreativePaymentResult
import com.selretix.chanjing.manager.wx.WXPayCallback
import timber.log.Timber
import unnamed.EditorStateReducer
import unnamed.LambdaDispatchFunction1

internal class StartSubscribeWxCallback(
    private val response: CreateOrderResponse,
    private val model: VipSubscribeViewModel,
    private val attempt: AICreativePaymentAttempt?,
    private val product: GoodsItem
) : WXPayCallback {
    override fun onCancel() {
        attempt?.complete(AICreativePaymentResult.CANCEL)
        Timber.d("交易取消")
        model.updateState { LambdaDispatchFunction1(23).invoke(this) as VipSubscribeViewState }
        VipSubscribeViewModel.reportSubscribeResult(
            model,
            product.goodsSn,
            GoodPayError.USER_CANCEL.code.toString(),
            "用户取消"
        )
    }

    override fun onError(code: Int, msg: String) {
        attempt?.complete(AICreativePaymentResult.FAILURE)
        Timber.d("交易失败:$msg")
        // The raw SDK error code and message go to the general error report in addition to the
        // subscribe result report below.
        Report.instance.reportError("购买会员失败", code.toString(), msg, null)
        // The SDK message is carried into the state update, so it can differ per failure.
        model.updateState { EditorStateReducer(msg, 6).invoke(this) as VipSubscribeViewState }
        VipSubscribeViewModel.reportSubscribeResult(
            model, product.goodsSn, msg, code.toString()
        )
    }

    override fun onSuccess() {
        Report.instance.reportEvent(
            DBAttributes(
                "app", "purchase", "用户付费成功", "", ""
            )
        )
        // An empty or null order number only logs, so no polling starts and the state is left
        // unchanged.
        response.orderSn.let { orderSn ->
            if (orderSn.isNullOrEmpty()) {
                Timber.d("订单号为空")
            } else {
                // Polling runs against the current state; the attempt travels with it so that the
                // poll result, not this callback, decides the outcome.
                model.runWithState(
                    StartPollingAction(model, orderSn, attempt = attempt, true)
                )

            }
        }
    }
}
