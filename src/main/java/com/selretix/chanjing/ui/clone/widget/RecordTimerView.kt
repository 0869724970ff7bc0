/*
 * Shows a recording countdown as HH:MM:SS next to a record dot. updateTime turns startTimeMillis
 * and durationSeconds into remaining time and reschedules through a RecordTimerRunnable every
 * second until time runs out. Callers must set running, a positive startTimeMillis and
 * durationSeconds first, or updateTime draws nothing. fadeDot animates the dot only while
 * isBlinking is set. reset stops everything and also runs on detach.
 */
package com.selretix.chanjing.ui.clone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.selretix.chanjing.R
import unnamed.RecordTimerRunnable

class RecordTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val recordDot: ImageView
    val timeText: TextView
    var durationSeconds = 0
    var startTimeMillis: Long = 0
    var running = false
    @JvmField
    var isBlinking = false
    private var tickRunnable: Runnable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_record_timer_view, this, true)
        recordDot = findViewById(R.id.record_dot)!!
        timeText = findViewById(R.id.tv_time)!!
    }

    /**
     * Clearing running makes any pending updateTime return at once. Clearing isBlinking makes
     * fadeDot stop.
     */
    fun reset() {
        running = false
        isBlinking = false
        startTimeMillis = 0

        // 停止动画
        recordDot.animate().cancel()
        recordDot.alpha = 1f
        removeCallbacks(tickRunnable)
        tickRunnable = null
    }

    fun updateTime() {
        if (!running || startTimeMillis <= 0) return

        val now = System.currentTimeMillis()
        val elapsed = now - startTimeMillis
        // Example: durationSeconds 90 and elapsed 30500 give remaining 59500, shown as 00:00:59,
        // because every field rounds down.
        val remaining = Math.max(0L, durationSeconds * 1000 - elapsed)

        val hours = remaining / 3600000L
        val minutes = (remaining / 60000L) % 60L
        val seconds = (remaining / 1000L) % 60L
        timeText.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)

        if (remaining > 0) {
            // The runnable is kept in tickRunnable so reset can remove the pending call.
            val tick = RecordTimerRunnable(this, 1)
            tickRunnable = tick
            postDelayed(
                tick, 1000L
            )
        } else {
            // Reached after 00:00:00 has been drawn, so the timer stops on zero.
            reset()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun fadeDot(view: RecordTimerView) {
            // The 500 ms fade to alpha 0 ends by running a RecordTimerRunnable with argument 0.
            if (!view.isBlinking) return

            view.recordDot.animate()
                .alpha(0f)
                .setDuration(500)
                .withEndAction(
                    RecordTimerRunnable(view, 0)
                )
                .start()
        }
    }
}
