/*
 * Handles the payment result state on the VIP subscribe fragment: a spinner while loading, then,
 * for a non-null result, a report event, a success dialog and a countdown.
 */
package com.selretix.chanjing.ui.activity.vip

import android.view.LayoutInflater
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.FragmentSubscribeSuccessBinding
import com.selretix.chanjing.entity.order.SubscribePayResult
import com.selretix.chanjing.ext.dialog

private fun VipSubscribeFragment.initSubscribe10(result: Async<SubscribePayResult>) {
  when (result) {
    is Loading -> showLoading(getString(R.string.toast_pay_default))
    is Success -> {
      hideLoading()
      // A Success holding null only hides the spinner, with no report, dialog or countdown.
      result()?.let {
        CommercializationReportHelper().showReport(
          eventName = "buy_success_pop",
          widgetName = "支付成功",
          entryWay = "曝光",
          entryName = "会员"
        )
        // tipDialog is assigned even when the dialog helper returns null, and the dialog's button
        // only dismisses it.
        tipDialog = dialog(
          requireContext(), FragmentSubscribeSuccessBinding.inflate(
            LayoutInflater.from(
              context
            )
          )
        ) { dialog, _ ->
          dialog.dismiss()
        }?.apply { show() }
        countDownTimer = startCountDown()
      }
    }
    else -> hideLoading()
  }
}
