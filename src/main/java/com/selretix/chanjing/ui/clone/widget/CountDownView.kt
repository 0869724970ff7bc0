package com.selretix.chanjing.ui.clone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import unnamed.DispatchRunnable2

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

    var ticker: DispatchRunnable2? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes a pending ticker so it cannot run after detach. Clearing the field makes a
        // second detach a no-op.
        ticker?.let { removeCallbacks(it) }
        ticker = null
    }

    private companion object {
        private const val DEFAULT_VALUE = 0
    }
}
