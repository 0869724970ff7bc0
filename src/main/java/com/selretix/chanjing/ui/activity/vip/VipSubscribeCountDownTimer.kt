package com.selretix.chanjing.ui.activity.vip

import android.os.CountDownTimer
import com.selretix.chanjing.R

// Four-second countdown shown on the fragment; calls onPaymentSuccess() when it ends.
class VipSubscribeCountDownTimer(
    val fragment: VipSubscribeFragment,
) : CountDownTimer(4_000L, 1000L) {
    override fun onFinish() {
        fragment.onPaymentSuccess()
    }

    // Updates the tip text with the remaining seconds while the fragment is shown.
    override fun onTick(millisUntilFinished: Long) {
        val f = fragment
        try {
            // Skip ticks once the fragment is hidden or detached, because getString needs an
            // attached fragment.
            if (!f.isAdded || !f.isVisible || f.isDetached) return
            // Integer division rounds down, so 3,999 ms left shows as 3s.
            val seconds = millisUntilFinished / 1000
            f.vipTipView?.text =
                f.getString(R.string.business_pay_tip) + "（" + seconds + "s）"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
