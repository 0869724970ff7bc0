/*
 * Wraps text to the view's width and shows it as a vertical list of lines, highlighting the
 * current line. setCurrentLine either jumps there at once or runs a 500 ms animator that slides
 * offsetY and grows lineScale, then commits the new index when the animation ends. Auto scroll
 * posts a runnable that advances through setCurrentLine toward the last line. onDraw draws up to
 * visibleLines lines, starting one line above the current one.
 */
package com.selretix.widget.view.news

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.abs

import unnamed.ComposeStringHelpers

class ScrollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var lines: List<String> = emptyList()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.getSp(16f)
        color = Color.WHITE
    }
    private var extraLineSpacing: Float = context.getDp(10f)
    private var lineHeight: Float = 0f
    /**
     * Shift added to every drawn baseline while animating. It ends at (old index minus new index)
     * times lineHeight, so it ends at -lineHeight when moving down one line.
     */
    private var offsetY: Float = 0f
    /**
     * During an animation this keeps the old index until onAnimationEnd commits the target.
     */
    var currentLineIndex = 0
        private set

    private var visibleLines = 3
    private var isAnimating = false
    private var lineScale: Float = 1f
    private val animationDuration = 500L

    private val animator = ValueAnimator()

    // 自动滚动
    private var isAutoScrolling = false
    /**
     * The line the next auto scroll run will select.
     */
    private var autoScrollIndex = 0
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (isAutoScrolling && lines.isNotEmpty()) {
                setCurrentLine(autoScrollIndex)
                // Once the last line is reached the index stays there, so later runs select the
                // same line, which setCurrentLine ignores.
                autoScrollIndex = (autoScrollIndex + 1).coerceAtMost(lines.size - 1)
                if (isAutoScrolling && autoScrollIndex < lines.size) {
                    postDelayed(this, 3000)
                }
            }
        }
    }

    // -----------------------
    // 文本处理
    // -----------------------
    fun setText(text: String) {
        // The animator is canceled first because its end listener commits the old target and
        // clears isAnimating. The resets below then override the index. Wrapping uses width as it
        // is when the posted block runs.
        post {
            animator.cancel()
            lines = wrapTextToLines(text, width - paddingLeft - paddingRight)
            lineHeight = textPaint.fontSpacing + extraLineSpacing
            currentLineIndex = 0
            offsetY = 0f
            autoScrollIndex = 1
            invalidate()
        }
    }

    private fun wrapTextToLines(text: String, maxWidth: Int): List<String> {
        val result = mutableListOf<String>()
        var start = 0
        while (start < text.length) {
            // Counts how many characters from start fit in maxWidth, breaking at any character
            // rather than at words. Zero means nothing fits, such as when width minus padding is
            // zero or less. The loop then ends with no more lines.
            val count = textPaint.breakText(text, start, text.length, true, maxWidth.toFloat(), null)
            if (count <= 0) break
            result.add(text.substring(start, start + count))
            start += count
        }
        return result
    }

    fun clear() {
        lines = emptyList()
        currentLineIndex = 0
        offsetY = 0f
        lineScale = 1f
        isAnimating = false
        // Auto scrolling is stopped here as well, so it can be started again later.
        stopAutoScroll()
        animator.cancel()
        invalidate()
    }

    fun setExtraLineSpacing(extraSpacingDp: Float) {
        extraLineSpacing = context.getDp(extraSpacingDp)
        // Recomputed here because onDraw positions every line from lineHeight.
        lineHeight = textPaint.fontSpacing + extraLineSpacing
        invalidate()
    }

    fun setVisibleLines(count: Int) {
        // Values below 1 become 1, so at least one line is drawn.
        visibleLines = if (count < 1) 1 else count
        invalidate()
    }

    // -----------------------
    // 绘制
    // -----------------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lines.isEmpty()) return

        // The first baseline sits one lineHeight below the top.
        var y = lineHeight
        var drawn = 0
        val start = (currentLineIndex - 1).coerceAtLeast(0)
        val end = minOf(start + visibleLines, lines.size)

        for (i in start until end) {
            // For example, row 1 with lineHeight 40 and offsetY -20 gives a baseline of 60.
            val baseY = (y + drawn * lineHeight) + offsetY
            val line = lines[i]

            val color = if (i == currentLineIndex) "#F7F8FA" else "#75787E"
            textPaint.color = Color.parseColor(color)
            textPaint.typeface = Typeface.DEFAULT
            textPaint.alpha = 255

            when (i) {
                currentLineIndex -> {
                    // 当前行缩放
                    canvas.save()
                    // Scales around the left edge at the baseline, so the line grows in place
                    // instead of drifting.
                    canvas.scale(
                        lineScale,
                        lineScale,
                        paddingLeft.toFloat(),
                        baseY
                    )
                    canvas.drawText(line, paddingLeft.toFloat(), baseY, textPaint)
                    canvas.restore()
                }
                currentLineIndex - 1 -> {
                    // 上一行缩放
                    canvas.save()
                    val scale = ComposeStringHelpers.scaleOffset(1f, lineScale, 0.2f, 1f)
                    canvas.scale(
                        scale,
                        scale,
                        paddingLeft.toFloat(),
                        baseY
                    )
                    canvas.drawText(line, paddingLeft.toFloat(), baseY, textPaint)
                    canvas.restore()
                }
                else -> {
                    // 其他行正常绘制
                    canvas.drawText(line, paddingLeft.toFloat(), baseY, textPaint)
                }
            }
            drawn++
        }
    }

    // -----------------------
    // 滚动控制
    // -----------------------
    fun scrollToNextLine() {
        if (lines.isEmpty()) return
        // Clamped to the last line, so at the end this does nothing.
        val nextIndex = (currentLineIndex + 1).coerceAtMost(lines.size - 1)
        if (nextIndex != currentLineIndex) {
            setCurrentLine(nextIndex)
        }
    }

    fun setCurrentLine(index: Int) {
        // Checked before posting, so calls made during an animation are dropped, not queued.
        if (lines.isEmpty() || isAnimating) return

        post {
            val target = index.coerceIn(0, lines.size - 1)
            if (target == currentLineIndex) return@post

            // 特殊情况：0 → 1 直接切换
            if (currentLineIndex == 0 && target == 1) {
                currentLineIndex = target
                offsetY = 0f
                lineScale = 1f
                isAnimating = false
                invalidate()
                return@post
            }

            // 跨行过大，直接切换
            if (abs(target - currentLineIndex) > 1) {
                currentLineIndex = target
                offsetY = 0f
                lineScale = 1f
                isAnimating = false
                invalidate()
                return@post
            }

            // 普通动画
            isAnimating = true
            val deltaIndex = currentLineIndex - target
            val offsetStart = 0f
            val offsetEnd = deltaIndex * lineHeight

            animator.cancel()
            animator.setValues(
                PropertyValuesHolder.ofFloat("offsetY", offsetStart, offsetEnd),
                PropertyValuesHolder.ofFloat("lineScale", 0.9f, 1.0f)
            )
            animator.duration = animationDuration
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.removeAllListeners()
            animator.addUpdateListener {
                offsetY = it.getAnimatedValue("offsetY") as Float
                lineScale = it.getAnimatedValue("lineScale") as Float
                invalidate()
            }
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                // Also runs when the animator is canceled, which commits the target early.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    offsetY = 0f
                    lineScale = 1f
                    currentLineIndex = target
                    isAnimating = false
                    invalidate()
                }
            })
            animator.start()
        }
    }

    // -----------------------
    // 自动滚动
    // -----------------------
    fun startAutoScroll(intervalMs: Long = 3000) {
        if (isAutoScrolling || lines.isEmpty()) return
        isAutoScrolling = true
        // Auto scroll resumes from the line after the current one, clamped to the last line.
        autoScrollIndex = (currentLineIndex + 1).coerceAtMost(lines.size - 1)
        removeCallbacks(autoScrollRunnable)
        // intervalMs delays only this first run; afterward the runnable reposts itself every 3000
        // ms.
        postDelayed(autoScrollRunnable, intervalMs)
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        removeCallbacks(autoScrollRunnable)
    }

    fun getCurrentLineText(): String? = lines.getOrNull(currentLineIndex)

    fun reset() {
        stopAutoScroll()
        // Canceling fires the end listener, which sets currentLineIndex to the target, so the
        // resets below must follow it.
        if (isAnimating) animator.cancel()
        currentLineIndex = 0
        // Matches setText, so auto scroll then moves from the first line to the second.
        autoScrollIndex = 1
        offsetY = 0f
        lineScale = 1f
        isAnimating = false
        invalidate()
    }

    private fun Context.getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            this.resources.displayMetrics
        )
    }

    private fun Context.getSp(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            this.resources.displayMetrics
        )
    }
}
