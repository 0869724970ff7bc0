/*
 * Disables itself and replaces its text with the seconds left, then restores the saved text and
 * re-enables itself when the count ends. The view is its own Runnable: start posts it once, and
 * each run reposts it after one second until it reaches zero and calls stop.
 */
package com.selretix.widget.textview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountdownTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private var totalSecond = 60  // 秒

    private  var currentSecond = 0  // 秒
    /**
     * start saves the current text here and stop puts it back.
     */
    private var recordText: CharSequence = "获取验证码"


    companion object{
        private const val TIME_UNIT = "s\u2005后重发"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(this)
    }

    /**
     * With totalSecond = 60, the first run shows 59 at once and a later run shows 0. The run after
     * that calls stop.
     */
    override fun run() {
        if (currentSecond == 0){
            stop()
            return
        }
        currentSecond--
        text = "${currentSecond}$TIME_UNIT"
        postDelayed(this, 1000)
    }

    /**
     * A new total only takes effect at the next start.
     */
    fun setTotalTime(totalTime: Int) {
        this.totalSecond = totalTime
    }

    fun start(){
        recordText = text
        setTextColor(Color.parseColor("#474951"))
        isEnabled = false
        currentSecond = totalSecond
        post(this)
    }

    /**
     * A run that is already posted still fires once, sees zero, calls stop again and does not
     * repost.
     */
    fun stop(){
        currentSecond = 0
        text = recordText
        setTextColor(Color.parseColor("#FF7752"))
        isEnabled = true
    }
}
