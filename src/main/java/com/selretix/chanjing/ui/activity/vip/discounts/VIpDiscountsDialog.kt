/*
 * Shows a bottom dialog with a countdown that defaults to 15 minutes, and sends taps on the
 * background image or the use button to the member subscription page. startCountdown shows the
 * dialog and, unless a timer is already running, starts a CountDownTimer that writes
 * remainingMillis on each 10 ms tick and redraws the counter through updateTimeView. Detaching
 * from the window cancels the timer but keeps remainingMillis, so a later startCountdown resumes
 * from where it stopped. onCountdownStateChanged receives true when a timer starts and false on
 * detach.
 */
package com.selretix.chanjing.ui.activity.vip.discounts

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogDiscountsVipBinding
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.会员购买引导弹窗曝光
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment

class VIpDiscountsDialog(val activity: FragmentActivity) :
    AppCompatDialog(activity, R.style.BottomDialogStyle) {

    var onCountdownFinished: (() -> Unit)? = null
    var onCountdownStateChanged: ((Boolean) -> Unit)? = null

    private val binding = DialogDiscountsVipBinding.inflate(LayoutInflater.from(context))
    private var countdownTimer: CountDownTimer? = null
    /**
     * Defaults to 900,000 ms. While a timer runs, its next tick replaces any value written here by
     * setCountdownMinutes.
     */
    private var remainingMillis: Long = 15 * 60 * 1000L
    private var countdownRunning: Boolean = false

    init {
        setContentView(binding.root)

        会员购买引导弹窗曝光.reportEvent()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setOnShowListener { updateTimeView() }

        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivBg.setOnClickListener {
            dismissAndOpenSubscribe()
        }
        binding.ivUse.setOnClickListener {
            dismissAndOpenSubscribe()
        }
    }

    fun startCountdown(){
        show()
        if(!countdownRunning){
            val tempRemaining = remainingMillis
            countdownTimer = object : CountDownTimer(tempRemaining, 10) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                    updateTimeView()
                }

                // Shows all zeros before invoking onCountdownFinished, then dismisses the dialog.
                override fun onFinish() {
                    countdownRunning = false
                    remainingMillis = 0
                    updateTimeView()
                    onCountdownFinished?.invoke()
                    dismiss()
                }
            }.start()
            countdownRunning = true
            onCountdownStateChanged?.invoke(true)
        }
    }


    private fun dismissAndOpenSubscribe() {
        dismiss()
        // 打开订阅会员页面
        VipSubscribeFragment.show(activity.supportFragmentManager, null, CommercializationReportData(
            "入口" to "个人中心",
            "一级权益" to "续订会员"
        ))
    }

    private fun updateTimeView() {
        // The hours slot gets minutes within the hour, the minutes slot gets whole seconds and the
        // seconds slot gets hundredths. For example, 754,320 ms is 754 s, which gives 12, 34 and
        // 32.
        val totalSeconds = (remainingMillis / 1000).toInt()
        val h = (totalSeconds % 3600) / 60
        val m = totalSeconds % 60
        //毫秒百分位前两位
        val s = (remainingMillis % 1000 / 10).toString().padStart(2, '0').toInt()

        binding.timeCounterView.hours = h
        binding.timeCounterView.minutes = m
        binding.timeCounterView.seconds = s

        binding.timeCounterView.invalidate()
    }

    /**
     * Clearing countdownRunning lets the guard in startCountdown create a new timer from the kept
     * remainingMillis.
     */
    override fun onDetachedFromWindow() {
        countdownTimer?.cancel()
        countdownRunning = false
        onCountdownStateChanged?.invoke(false)
        super.onDetachedFromWindow()
    }

    /**
     * Changes only the display and the starting value of the next timer. Values of 60 minutes or
     * more wrap because updateTimeView drops whole hours, so 60 shows as zero.
     */
    fun setCountdownMinutes(minutes: Int) {
        remainingMillis = minutes * 60 * 1000L
        updateTimeView()
    }
}
