/*
 * Counts four seconds in one-second ticks, writing the payment-complete text and the seconds left
 * into the activity's countdown view, and then closes its success dialog.
 */
package com.selretix.chanjing.ui.activity

import android.os.CountDownTimer
import com.selretix.chanjing.R

class StartCountDownTimer(
    private val activity: NewBeanRechargeActivity,
) : CountDownTimer(4000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        activity.countDownTextView?.text = "${activity.getString(R.string.payment_complete)}（${seconds}s）"
    }

    override fun onFinish() {
        activity.successDialog?.dismiss()
    }
}
