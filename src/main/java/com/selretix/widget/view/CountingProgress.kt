/*
 * start() sets three drivers going. A breathing animator pulses the icon's alpha, a progress
 * animator moves currentProgress from 0 to 100 over the given duration, and a main-thread runnable
 * re-posts itself each second to measure elapsed time on SystemClock.elapsedRealtime() and fire
 * each timeout code once. onDraw fills a rounded background, strokes the leading currentProgress
 * percent of a cached outline path, and centers the icon and text, taking the text from the wall
 * clock instead. pause() and resume() freeze the drivers and rebase both start times by the saved
 * elapsed time. stop() cancels everything, and start() is ignored while isRunning is set.
 */
package com.selretix.widget.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.selretix.chanjing.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Timer badge: shows elapsed time beside an optional icon, traces the outline with a stroke over
 * the start duration (15 s by default), and reports 10 s, 15 s and 5 min of running time through
 * onTimeoutListener.
 */
class CountingProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Insets both the background and the outline by 1.5 dp on every side so the 1 dp stroke,
     * centered on its path, is not cut off at the view bounds.
     */
    private val padding = dp2px(1.5f).toFloat()
    private val startColor = Color.parseColor("#00F445")
    private val endColor = Color.parseColor("#00F445")
    private val cornerRadius = dpToPx(35)
    private val curProgressWidth = dpToPx(1)

    private var scaleFactor = 1f // 缩放系数，范围 0~1
    private var alphaFactor = 1f
    private var totalDuration: Long = 15000
    /**
     * The default icon is rasterized at 12 × 12 dp. If the drawable lookup yields null, the field
     * stays null and onDraw centers the text alone.
     */
    private var iconBitmap: Bitmap? = context.getDrawable(R.drawable.widget_counting_progress_icon)?.let { drawableToBitmap(it, 12f, 12f) }
    /**
     * Monotonic base for elapsedTimeMs and the timeout callbacks. startTimeMillis below is the
     * wall-clock base used only for the displayed text, and resume() rebases both by the same
     * elapsed amount.
     */
    private var startTime: Long = 0
    private var elapsedTimeMs: Long = 0
    private var measurePath: Path? = null
    private var isCentered: Boolean = false // 是否在中心点开始
    private var isRunning: Boolean = false
    private var isPaused: Boolean = false
    private var startTimeMillis: Long = 0 // 用于显示真实时间

    private var animator: ValueAnimator? = null

    private var has10SecondCallbackFired = false // 10秒回调是否已触发
    private var has15SecondCallbackFired = false // 15秒回调是否已触发
    private var has5MinuteCallbackFired = false // 5分钟回调是否已触发
    var onTimeoutListener: ((Int) -> Unit)? = null // 回调监听器 0 为10秒 1为15秒 2为5分钟

    /**
     * Only hides the stroke. The progress animator keeps advancing, so turning the border back on
     * shows the outline already traced to the current progress.
     */
    var showBorder: Boolean = true // 是否显示边框
        set(value) {
            field = value
            invalidate() // 只更新显示状态
        }

    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = curProgressWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#80000000")
        style = Paint.Style.FILL
    }

    /**
     * 计时文字画笔
     */
    private val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F7F8FA")
        textSize = dpToPx(14)
        textAlign = Paint.Align.LEFT
    }

    // 图标画笔
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {}

    // 呼吸灯动画
    private var currentProgress = 0f
    /**
     * Runs 800 ms up and 800 ms back indefinitely. The listener maps 0..1 to an alpha factor of
     * 0.4..1.0; for example, 0.5 gives 0.7, which onDraw turns into icon alpha 178. Only the icon
     * fades, because the text paint never changes alpha.
     */
    private val breathingAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {    // 更新透明度
            alphaFactor = (it.animatedValue as Float) * 0.6f + 0.4f
            invalidate()
        }
    }

    /**
     * 这是一个运行在主线程的 Runnable, 用于每秒更新一次时间显示
     */
    private val timeUpdateRunnable = object : Runnable {
        // Stops rescheduling itself as soon as the view is stopped or paused, so pause() and
        // stop() only need to remove the pending post; start() and resume() post it again.
        override fun run() {

            if (isRunning && !isPaused) {
                // elapsedTimeMs 由 SystemClock 驱动，用于精确判断回调
                elapsedTimeMs = SystemClock.elapsedRealtime() - startTime
                val elapsed = elapsedTimeMs

                // --- 回调逻辑 ---
                if (!has10SecondCallbackFired && elapsed >= 10 * 1000) {
                    has10SecondCallbackFired = true
                    onTimeoutListener?.invoke(0)
                }
                if (!has15SecondCallbackFired && elapsed >= 15 * 1000) {
                    has15SecondCallbackFired = true
                    onTimeoutListener?.invoke(1)
                }
                // 5分钟回调逻辑
                if (!has5MinuteCallbackFired && elapsed >= 5 * 60 * 1000) {
                    has5MinuteCallbackFired = true
                    onTimeoutListener?.invoke(2) // 触发类型为2的回调
                }

                invalidate()  // 刷新时间显示
                // Re-posting from inside run keeps a one-second gap between ticks, so the ticks
                // drift by the time each run and its queueing take.
                postDelayed(this, 1000) // 每秒重绘
            }
        }
    }

    private val dstPath = Path()
    private val pathMeasure = PathMeasure()

    private val timeFormatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // --- 核心样式参数 ---
    private val iconTextGap = dpToPx(6) // 图标与文字的间距

    // --- 辅助方法：像素转换 ---
    private fun dp2px(dp: Float): Int {
        // toInt truncates; for example, 1.5 dp at density 2.75 is 4.125 px and becomes 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    // 辅助函数，用于将 Drawable 转换为适合显示在 Canvas 上的 Bitmap。
    private fun drawableToBitmap(drawable: Drawable, iconW: Float, iconH: Float): Bitmap {
        // widthDp and heightDp must come out as at least one pixel, since Bitmap.createBitmap
        // rejects zero sizes.
        val bitmap = Bitmap.createBitmap(
            dp2px(iconW),
            dp2px(iconH),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The drawable is stretched over the whole bitmap, so its intrinsic aspect ratio is not
        // kept.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * 将毫秒时间格式化为 00:00:00 格式的字符串。
     * @param milliseconds 毫秒数
     * @return 格式化后的时间字符串
     */
    private fun formatElapsedTime(milliseconds: Long): String {
        // Truncates to whole seconds and never wraps hours. For example, 3 725 400 ms gives 3725 s
        // and 01:02:05, and 90 000 s gives 25:00:00.
        val seconds = milliseconds / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * Uses the same inset rectangle that onDraw fills, so the stroke runs along the background's
     * edge.
     */
    private fun getMeasurePath(): Path {
        // 定义矩形样式
        val rectF = RectF(
            padding,
            padding,
            width - padding,
            height - padding
        )

        val path = Path()
        if (this.isCentered) {
            // The centered path starts at the top midpoint and runs clockwise, so progress grows
            // from there. arcTo without forceMoveTo joins each arc to the current point with a
            // straight line, which draws the top edge to the first corner without an explicit
            // lineTo.
            path.moveTo(rectF.left + rectF.width() / 2, rectF.top)
            path.arcTo(
                RectF(
                    rectF.right - cornerRadius * 2, rectF.top,
                    rectF.right, rectF.top + cornerRadius * 2
                ), -90f, 90f
            )
            path.lineTo(rectF.right, rectF.bottom - cornerRadius)
            path.arcTo(
                RectF(
                    rectF.right - cornerRadius * 2, rectF.bottom - cornerRadius * 2,
                    rectF.right, rectF.bottom
                ), 0f, 90f
            )
            path.lineTo(rectF.left + cornerRadius, rectF.bottom)
            path.arcTo(
                RectF(
                    rectF.left, rectF.bottom - cornerRadius * 2,
                    rectF.left + cornerRadius * 2, rectF.bottom
                ), 90f, 90f
            )
            path.lineTo(rectF.left, rectF.top + cornerRadius)
            path.arcTo(
                RectF(
                    rectF.left, rectF.top,
                    rectF.left + cornerRadius * 2, rectF.top + cornerRadius * 2
                ), 180f, 90f
            )
            // close() adds the last stretch from the end of the top-left arc back to the top
            // midpoint.
            path.close()
        } else {
            path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        return path
    }

    /**
     * 公共方法：设置计时旁图标, widthDp/heightDp 不传的话为默认值
     */
    fun setIconDrawable(drawable: Drawable, widthDp: Float = 24f, heightDp: Float = 24f) {
        this.iconBitmap = drawableToBitmap(drawable, widthDp, heightDp)
        invalidate()
    }

    /**
     * 公共方法：启动计时、呼吸动画和进度动画
     */
    fun start(duration: Long = 15000) {
        // isRunning stays true while paused, so a paused view also ignores start(); restart()
        // calls stop() first for this reason.
        if (isRunning) return

        totalDuration = duration
        isRunning = true
        isPaused = false
        // Progress and elapsed time restart from zero, and the callback flags below are cleared so
        // each run can report every timeout again.
        currentProgress = 0f
        elapsedTimeMs = 0     // 重置计时器
        startTime = SystemClock.elapsedRealtime()
        startTimeMillis = System.currentTimeMillis()  // 用于显示真实时间

        // 重置回调状态
        has10SecondCallbackFired = false
        has15SecondCallbackFired = false
        has5MinuteCallbackFired = false

        // 启动呼吸动画
        startBreathingAnimation()

        // 启动闭环动画, 动画总时长为 duration
        startProgressAnimation(duration)

        // 启动定时器, 用于驱动时间更新
        post(timeUpdateRunnable)
    }

    private fun startBreathingAnimation() {
        breathingAnimator.start()
    }

    private fun startProgressAnimation(duration: Long) {
        // Cancelling first leaves a single animator writing currentProgress.
        animator?.cancel() // 取消当前动画
        // Values are percent of the outline, and the accelerate-decelerate curve makes the trace
        // uneven in time. A quarter of the way through a 15 s run (3.75 s), about 14.6% is drawn;
        // at the halfway point, 50%. After the animator ends, the value stays at 100 and the full
        // outline remains.
        val newAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
            this.duration = duration           // 默认 15s
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {         // PathMeasure 进度动画
                currentProgress = it.animatedValue as Float
                invalidate()
            }
        }
        newAnimator.start()
        animator = newAnimator
    }

    /**
     * 从窗口移除时清理动画和定时器
     */
    override fun onDetachedFromWindow() {
        // Clearing isRunning makes a pending tick stop itself and lets a later start() begin a
        // fresh run. Nothing restarts on reattach.
        super.onDetachedFromWindow()
        isRunning = false
        breathingAnimator.cancel()
        animator?.cancel()
        removeCallbacks(timeUpdateRunnable) // 停止时间更新
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF(
            padding,
            padding,
            width - padding,
            height - padding
        )

        // 1. 绘制背景半透明灰色圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint)

        // 2. 绘制描边并根据 showBorder 决定是否显示
        if (measurePath == null) {
            // Built on the first draw after a size change, from the size at that moment, then reused.
            measurePath = getMeasurePath()
            // forceClosed set to true counts the closing segment in the measured length.
            pathMeasure.setPath(measurePath, true)
        }

        dstPath.reset()
        // Converts percent to path length. For example, a 400 px outline at progress 25 gives a
        // 100 px segment from the path's start. At 0 nothing is extracted, so no stroke shows
        // before start().
        var stop = pathMeasure.length * currentProgress / 100f
        if (stop > 0) {
            pathMeasure.getSegment(0f, stop, dstPath, true)
        }
        if (showBorder) {
            canvas.drawPath(dstPath, pathPaint) // 只有在 showBorder 为 true 时才绘制
        }

        // 3. 计算要显示的时间字符串 (使用真实系统时间)
        val currentTimeMillis = System.currentTimeMillis()
        // Recomputed on every draw, including each breathing frame, but the text changes only when
        // a whole second has passed.
        val elapsedSinceStartMillis = currentTimeMillis - startTimeMillis
        val timeText = formatElapsedTime(elapsedSinceStartMillis)   //  显示 00:00:00

        // 4. 计算绘制参数
        val centerX = width / 2f
        val centerY = height / 2f

        val textWidth = timePaint.measureText(timeText)
        val textTop = timePaint.fontMetrics.ascent
        val textBottom = timePaint.fontMetrics.descent

        // 5. 绘制图标和文字
        if (iconBitmap != null) {
            val iconH = iconBitmap!!.height * scaleFactor
            val iconW = iconBitmap!!.width * scaleFactor

            // 计算图标和文字组合的总宽度
            val totalContentWidth = iconW + iconTextGap + textWidth

            // 计算起始 X 坐标，使组合内容水平居中
            val startX = centerX - totalContentWidth / 2f
            val iconLeft = startX
            val iconTop = centerY - iconH / 2f

            val iconRect = RectF(
                iconLeft,
                iconTop,
                iconLeft + iconW,
                iconTop + iconH
            )

            iconPaint.alpha = (255f * alphaFactor).toInt() // 应用透明度(呼吸动画)
            canvas.drawBitmap(iconBitmap!!, null, iconRect, iconPaint)

            // 文字绘制在图标右侧, 垂直居中
            val textStartX = startX + iconW + iconTextGap
            // ascent is negative and descent positive, so subtracting their mean centers the glyph
            // box on centerY. For example, ascent −39 and descent 10 put the baseline 14.5 px
            // below center.
            val baselineY = centerY - (timePaint.fontMetrics.ascent + timePaint.fontMetrics.descent) / 2f
            canvas.drawText(timeText, textStartX, baselineY, timePaint)
        } else {
            // 如果没有图标, 文字水平居中绘制
            val baselineY = centerY - (textTop + textBottom) / 2f
            canvas.drawText(timeText, centerX - textWidth / 2f, baselineY, timePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forces onDraw to rebuild the outline and its PathMeasure for the new bounds.
        measurePath = null
        // Horizontal gradient across the new width; startColor and endColor are equal, so the
        // stroke shows as one color.
        pathPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    fun pause() {
        // Acts only on a running, unpaused view, so repeated calls do nothing.
        if (!isRunning || isPaused) return
        isPaused = true
        breathingAnimator.pause()

        // 暂停动画时, 取消主循环
        animator?.pause()
        removeCallbacks(timeUpdateRunnable)
        // 保存已流逝的时间
        elapsedTimeMs = SystemClock.elapsedRealtime() - startTime
    }


    // 释放播放器
    fun release() {
        stop()
    }

    /**
     * 当重新开始播放图标和进度条重置
     */
    fun restart() {
        // Reuses the duration passed to the last start().
        stop()
        start(totalDuration)
    }

    fun resume() {
        if (!isPaused || !isRunning) return
        isPaused = false
        isRunning = true
        // 以暂停前已流逝的时间为基准继续计时
        startTime = SystemClock.elapsedRealtime() - elapsedTimeMs
        startTimeMillis = System.currentTimeMillis() - elapsedTimeMs
        // 重新启动时间更新
        post(timeUpdateRunnable)
        // 重新启动呼吸动画
        startBreathingAnimation()
        animator?.resume()
    }

    fun stop() {
        isRunning = false
        isPaused = false
        currentProgress = 0f
        // Zeroing progress, together with the invalidate below, removes the traced stroke. The
        // callback flags are left alone until the next start().
        elapsedTimeMs = 0
        // 强制停止呼吸动画
        breathingAnimator.cancel()
        animator?.cancel()
        removeCallbacks(timeUpdateRunnable) // 停止时间更新
        invalidate()
    }

}
