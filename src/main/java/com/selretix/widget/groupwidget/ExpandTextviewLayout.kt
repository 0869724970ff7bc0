/*
 * Shows text clamped to a few lines with a toggle that expands or collapses it by animating the
 * text view's height. The first renderCopyWritingData call posts the measurement until after
 * layout, and later calls measure at once. The check measures with no line limit to decide whether
 * the toggle is needed. A click measures the target height, animates a fixed height to it, then
 * restores wrap_content and reports the new state to the listener.
 */
package com.selretix.widget.groupwidget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.selretix.widget.R
import com.selretix.widget.databinding.WidgetViewExpandTextviewLayoutBinding
import com.selretix.widget.utils.extension.dpToPx

import unnamed.DispatchRunnable4

class ExpandTextviewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Serves both as the collapsed maxLines and as the line count above which the toggle appears.
     */
    private val collapsedLines = 3

    /**
     * Becomes true only once the first posted check has run, when the text view has been laid out
     * and has a real width to measure against.
     */
    private var isInitialized = false
    private var isExpanded = false

    private var animDuration = 300L
    private val viewBinding: WidgetViewExpandTextviewLayoutBinding =
        WidgetViewExpandTextviewLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var mToggleListener: ((Boolean) -> Unit)? = null

    init {
        viewBinding.tvContent.apply {
            maxLines = collapsedLines
            ellipsize = TextUtils.TruncateAt.END
        }
        viewBinding.btnToggle.apply {
            text = context.getString(R.string.txt_expand)
            setTextColor(Color.parseColor("#FB6A3C"))
            setOnClickListener(::onToggleClick)
        }
    }

    private fun checkAndUpdateLayout() {
        val (textView, toggle) = viewBinding.tvContent to viewBinding.btnToggle

        // The limit is lifted so lineCount counts the whole text, not the clamped lines. Five
        // lines gives 5 > 3, so the toggle shows and maxLines returns to 3; two lines hides it and
        // sets maxLines to 2.
        textView.maxLines = Int.MAX_VALUE
        val widthSpec = MeasureSpec.makeMeasureSpec(textView.width, MeasureSpec.EXACTLY)
        textView.measure(widthSpec, MeasureSpec.UNSPECIFIED)

        val lineCount = textView.lineCount
        val needToggle = lineCount > collapsedLines
        toggle.isVisible = needToggle

        if (isExpanded) {
            textView.maxLines = Int.MAX_VALUE
        } else {
            textView.maxLines = if (needToggle) collapsedLines else lineCount
        }
        toggle.text =
            context.getString(if (isExpanded) R.string.txt_shrink else R.string.txt_expand)
    }

    fun renderCopyWritingData(content: String?, expanded: Boolean = false) {
        // Empty or null content clears the view but leaves isExpanded unchanged.
        if (content.isNullOrEmpty()) {
            viewBinding.tvContent.text = ""
            viewBinding.btnToggle.isVisible = false
            return
        }

        isExpanded = expanded
        viewBinding.tvContent.text = content
        if (!isInitialized) {
            viewBinding.tvContent.post(::runLayoutCheck)
        } else {
            checkAndUpdateLayout()
        }

        val btnToggle: View = viewBinding.btnToggle
        val touchPadding = 10.dpToPx()
        val parentView = btnToggle.parent as? View
        // Posted on the toggle's parent with the toggle, a 10 dp value and the parent itself, on
        // every call with non-empty content.
        parentView?.post(DispatchRunnable4(btnToggle, touchPadding, parentView, 6))
    }

    fun setToggleListener(listener: ((Boolean) -> Unit)) {
        this.mToggleListener = listener
    }

    private fun onToggleClick(view: View) {
        val (textView, toggle) = viewBinding.tvContent to viewBinding.btnToggle

        // Pinning the current height keeps the view from jumping when maxLines changes before the
        // animation starts.
        val startHeight = textView.height
        textView.layoutParams.height = startHeight
        textView.requestLayout()

        isExpanded = !isExpanded

        val targetLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
        textView.maxLines = targetLines
        textView.measure(
            MeasureSpec.makeMeasureSpec(textView.width, MeasureSpec.EXACTLY),
            MeasureSpec.UNSPECIFIED
        )
        val endHeight = textView.measuredHeight
        // After measuring, the previous limit is restored, so the old line count stays while the
        // height animates. Expanding keeps 3 lines as it grows, and collapsing keeps every line
        // while it shrinks. The target limit is applied only in onAnimationEnd.
        textView.maxLines = if (isExpanded) collapsedLines else Int.MAX_VALUE

        ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { onToggleAnimationUpdate(textView, it) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Only here, after the animation, are the final limit, wrap_content height, label
                // and listener applied.
                override fun onAnimationEnd(animation: Animator) {
                    textView.apply {
                        maxLines = targetLines
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        requestLayout()
                    }
                    toggle.text = context.getString(
                        if (isExpanded) R.string.txt_shrink else R.string.txt_expand
                    )
                    mToggleListener?.invoke(isExpanded)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun onToggleAnimationUpdate(textView: AppCompatTextView,
                                        animation: ValueAnimator) {
        // Each frame writes the animated integer as a fixed layout height.
        textView.layoutParams.height = animation.getAnimatedValue() as Int
        textView.requestLayout()
    }

    private fun runLayoutCheck() {
        checkAndUpdateLayout()
        // Set after the check, so later content updates measure synchronously.
        isInitialized = true
    }
}
