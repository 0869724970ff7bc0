package com.selretix.chanjing.ui.clone.widget

import android.content.Context
import android.view.animation.AnimationUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 视频录制功能的倒计时显示组件
 *
 * 数字居中显示，白色，文字大小72sp；从窗口移除时取消待执行的倒计时任务
 */

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : AppCompatTextView(context, attrs, defStyleAttr) {


    init {
        // 初始化配置样式
        textSize = 72f
        gravity = Gravity.CENTER
        setTextColor(context.getColor(android.R.color.white))
    }

    var tickTask: Runnable? = null

    /**
     * Shows 3, 2 and 1 a second apart (each fading in), then hides the view and calls [onFinish]
     * once. A countdown already running is replaced.
     */
    fun startCountdown(onFinish: () -> Unit) {
        tickTask?.let { removeCallbacks(it) }
        visibility = VISIBLE
        var remain = 3
        val task = object : Runnable {
            override fun run() {
                if (remain > 0) {
                    text = remain.toString()
                    startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                    remain--
                    postDelayed(this, 1000L)
                } else {
                    visibility = GONE
                    tickTask = null
                    onFinish()
                }
            }
        }
        tickTask = task
        post(task)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes a pending tick so it cannot run after detach. Clearing the field makes a
        // second detach a no-op.
        tickTask?.let { removeCallbacks(it) }
        tickTask = null
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
