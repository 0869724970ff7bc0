package com.selretix.chanjing.ui.widget.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 录音波形：按时间顺序画出最近的振幅（0..1），新的在右侧。
 */
class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val amplitudes = ArrayList<Float>()
    private val barWidth = 3f * resources.displayMetrics.density
    private val barGap = 2f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF3D5AFE.toInt()
        strokeCap = Paint.Cap.ROUND
        strokeWidth = barWidth
    }

    /** 追加一个振幅并重画；超出宽度的旧振幅被丢弃 */
    fun addAmplitude(amplitude: Float) {
        amplitudes.add(amplitude.coerceIn(0f, 1f))
        val maxBars = (width / (barWidth + barGap)).toInt().coerceAtLeast(1)
        while (amplitudes.size > maxBars) amplitudes.removeAt(0)
        invalidate()
    }

    fun clearAmplitudes() {
        amplitudes.clear()
        invalidate()
    }

    fun clear() = clearAmplitudes()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        var x = width - barWidth / 2
        for (i in amplitudes.indices.reversed()) {
            val half = (amplitudes[i] * height / 2f).coerceAtLeast(barWidth / 2)
            canvas.drawLine(x, centerY - half, x, centerY + half, paint)
            x -= barWidth + barGap
        }
    }
}
