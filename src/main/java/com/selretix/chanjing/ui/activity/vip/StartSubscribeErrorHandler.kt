/*
 * Turns a failed order-creation flow into an error report and a state update. A RetrofitThrowable
 * is reported as a server error with its code and msg, and any other exception is reported with
 * the unknown error code and its message. Both branches then log the exception and clear
 * isSubscribing, so the next purchase is no longer blocked.
 */
package com.selretix.chanjing.ui.activity.vip

import com.selretix.chanjing.entity.order.GoodPayError
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.ext.api.RetrofitThrowable
import timber.log.Timber
import unnamed.FailStateMapper
import unnamed.LambdaDispatchFunction1

class StartSubscribeErrorHandler(
    private val model: VipSubscribeViewModel,
    private val product: GoodsItem
) {
    suspend operator fun invoke(e: Throwable) {
        if (e is RetrofitThrowable) {
            VipSubscribeViewModel.reportSubscribeError(
                product.goodsSn, e.code.toString(), e.msg, "服务端", e.msg
            )
            model.updateState { FailStateMapper(e, 5).invoke(this) as VipSubscribeViewState }
        } else {
            VipSubscribeViewModel.reportSubscribeResult(
                model,
                product.goodsSn,
                GoodPayError.UNKNOW.code.toString(),
                e.message.toString()
            )
            model.updateState { LambdaDispatchFunction1(19).invoke(this) as VipSubscribeViewState }
        }
        Timber.e(e)
        // Cleared last, after the state update and the log.
        model.isSubscribing = false
    }
}
