package com.selretix.widget.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that text is appended to and that then scrolls itself up, a few pixels a frame, until
 * its last line is in view. setSpeed scales the step (1 = one dp a frame).
 */
class VerticalMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var speed = 1f
    private val scroller = Runnable { scrollNext(this) }

    fun setSpeed(speed: Float) {
        this.speed = if (speed > 0f) speed else 1f
    }

    fun appendText(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        append(text)
        removeCallbacks(scroller)
        post(scroller)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scroller)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FRAME_MS = 16L

        /** Scrolls one step towards the last line and, while it is not yet in view, posts the next. */
        @JvmStatic
        fun scrollNext(view: VerticalMarqueeTextView) {
            val layout = view.layout ?: return
            val max = (layout.height + view.totalPaddingTop + view.totalPaddingBottom - view.height).coerceAtLeast(0)
            if (view.scrollY >= max) return
            val step = (view.speed * view.resources.displayMetrics.density).toInt().coerceAtLeast(1)
            view.scrollTo(0, (view.scrollY + step).coerceAtMost(max))
            view.postDelayed(view.scroller, FRAME_MS)
        }
    }
}
