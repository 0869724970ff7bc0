/*
 * A single-line text view that takes text in pieces, cuts it into lines that fit its width, and
 * shows them one at a time with an upward slide. appendText grows the full text and posts
 * processNewText, which measures only text past lastMeasuredIndex. Lines followed by more text
 * enter lineBuffer at once, while a trailing fragment becomes a line only if nothing more arrives
 * within timeoutMillis. scrollNextLine shows the next buffered line, and each animation end
 * reschedules it after interval while isRunning holds; stopScroll and resumeScroll toggle that
 * loop.
 */
package com.selretix.widget.textview

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView

class LineScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Lines are never removed; pendingIndex points at the next one to show, so the list only
     * grows.
     */
    private var lineBuffer = mutableListOf<String>()
    private var pendingIndex = 0
    private var isRunning = false
    private val fullTextBuilder = StringBuilder()

    // ====== 可配置参数 ======
    private val animDuration = 400L
    private val interval = 2000L
    private val scrollDistanceRatio = 0.35f // 每行滚动距离 = 控件高度 * 0.35

    /**
     * Offset in fullTextBuilder up to which text has already become lines.
     */
    private var lastMeasuredIndex = 0

    // ===== 待处理文本及超时逻辑 =====
    private var timeoutRunnable: Runnable? = null
    private val timeoutMillis = 3000L

    /**
     * Stays 0 until onSizeChanged runs, so earlier animations move nothing.
     */
    private var scrollDistance = 0f

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * 外部调用：增量追加文本
     */
    fun appendText(newText: String) {
        if (newText.isEmpty()) return

        fullTextBuilder.append(newText)

        // 启动或继续排版计算，放到 post 中执行
        post { processNewText() }
    }

    /**
     * 仅处理 lastMeasuredIndex 之后的新文本，并分行
     */
    private fun processNewText() {
        // 清除之前的超时任务
        removeCallbacks(timeoutRunnable)

        // 拆分完整行
        val newLines = splitNewLinesFrom(lastMeasuredIndex)
        if (newLines.isNotEmpty()) {
            lineBuffer.addAll(newLines)
            // Lines are contiguous substrings, so summing their lengths lands on the first
            // unmeasured character: lines of 10 and 12 chars from 0 give 22.
            lastMeasuredIndex += newLines.sumOf { it.length }
            if (!isRunning) {
                startScrolling()
            }
        }

        // 取剩余未结束的片段，超时后作为一行加入
        val remaining = fullTextBuilder.substring(lastMeasuredIndex)
        if (remaining.isNotEmpty()) {
            // Captures the fragment as it is now, and on firing treats the whole builder as
            // measured.
            val runnable = Runnable {
                lineBuffer.add(remaining)
                lastMeasuredIndex = fullTextBuilder.length
                if (!isRunning) {
                    startScrolling()
                }
            }
            timeoutRunnable = runnable
            postDelayed(runnable, timeoutMillis)
        }
    }

    private fun splitNewLinesFrom(startIndex: Int): List<String> {
        val result = mutableListOf<String>()
        var index = startIndex
        val availableWidth = width - paddingLeft - paddingRight

        while (index < fullTextBuilder.length) {
            // With measureForwards true, this returns how many characters from index fit in
            // availableWidth.
            val count = paint.breakText(
                fullTextBuilder,
                index,
                fullTextBuilder.length,
                true,
                availableWidth.toFloat(),
                null
            )
            // Nothing fits, for example when width is still 0, so all remaining text waits for the
            // timeout.
            if (count <= 0) break
            val next = index + count

            // 如果不是文本末尾，则一定有更多内容，可视作完整行
            if (next < fullTextBuilder.length) {
                result.add(fullTextBuilder.substring(index, next))
                index = next
            } else {
                // 已经到达缓冲末尾，当前片段视作不完整，交给超时机制
                break
            }
        }
        return result
    }

    /**
     * 每两秒滚动一条新行
     */
    private val scrollNextLine = object : Runnable {
        override fun run() {
            if (!isRunning || lineBuffer.isEmpty()) return
            // Clearing isRunning lets the next processNewText call startScrolling again once new
            // lines arrive.
            if (pendingIndex >= lineBuffer.size) {
                isRunning = false
                return
            }

            val line = lineBuffer[pendingIndex++]
            startScrollAnimation(line)
        }
    }

    private fun startScrollAnimation(newLine: String) {
        val animator = ObjectAnimator.ofFloat(
            this,
            "translationY",
            0f,
            -scrollDistance
        )
        animator.duration = animDuration
        animator.interpolator = LinearInterpolator()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The current text slides up first, then the new line appears at rest.
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后更新文本，并复位 translationY
                text = newLine
                translationY = 0f
                // 继续下一条
                if (isRunning) {
                    postDelayed(scrollNextLine, interval)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun startScrolling() {
        isRunning = true
        post(scrollNextLine)   // 第一次立即执行
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A 100 px tall view slides each line by 35 px.
        scrollDistance = height * scrollDistanceRatio
    }

    fun resumeScroll() {
        // Restarts only if stopped and unshown lines remain.
        if (!isRunning && pendingIndex < lineBuffer.size) {
            isRunning = true
            post(scrollNextLine)
        }
    }

    // ====== 可选控制 ======
    fun stopScroll() {
        isRunning = false
        // A running animator is not cancelled; its end still sets the text but does not
        // reschedule, since isRunning is false.
        removeCallbacks(scrollNextLine)
    }
}
