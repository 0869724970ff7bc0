/*
 * Shows a large, centered, white number that fades in once per second, or runs a silent per-second
 * countdown that only reports through callbacks. Both kinds run as runnables that post themselves
 * again on the view's message queue. Either start method first calls stopCountDown, which cancels
 * both kinds, so only one countdown runs at a time. Detaching from the window also cancels them.
 */
package com.selretix.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.selretix.widget.utils.extension.dpToPx

/**
 * 3、2、1 倒计时
 */
class CountDownView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Each runnable reads its own field when it reposts, so setting the field to null in
     * stopCountDown ends the chain.
     */
    private var countDownRunnable: Runnable? = null
    private var timeCountDownRunnable: Runnable? = null

    init {
        // The text size is given in pixels, so the 50 dp value is converted first.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 50f.dpToPx())
        gravity = Gravity.CENTER
        setTextColor(context.getColor(android.R.color.white))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 页面关闭的时候，结束倒计时
        stopCountDown()
    }

    /**
     * 执行 3 2 1
     */
    fun startCountDown(from: Int, onFinished: () -> Unit) {
        stopCountDown()
        // This counter is captured by the runnable. For example, from = 3 shows 3, 2 and 1 one
        // second apart. About three seconds after the start, the fourth run hides the view and
        // calls onFinished. If from <= 0, the first run finishes at once.
        var second = from
        countDownRunnable = Runnable {
            // 倒计时逻辑
            if (second > 0) {
                text = second.toString()
                startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                second--
                // 再次进来
                countDownRunnable?.let { postDelayed(it, 1000) }
            } else {
                visibility = View.GONE
                onFinished()
            }
        }
        // The view is shown again here because the last run of the previous countdown set it to
        // GONE.
        visibility = View.VISIBLE
        countDownRunnable?.let { post(it) }
    }

    /**
     * For example, second = 2 calls onTick(2), then onTick(1), then finish. Text and visibility
     * are not changed.
     */
    fun startTimeCountDown(second: Int, onTick: (second: Int) -> Unit, finish: () -> Unit){
        stopCountDown()
        var currentSecond = second
        timeCountDownRunnable = Runnable {
            if (currentSecond > 0){
                onTick(currentSecond)
                currentSecond --
                timeCountDownRunnable?.let { postDelayed(it, 1000) }
            } else{
                finish()
            }
        }
        post(timeCountDownRunnable)
    }

    fun stopCountDown() {
        removeCallbacks(countDownRunnable)
        removeCallbacks(timeCountDownRunnable)
        countDownRunnable = null
        timeCountDownRunnable = null
    }

}
