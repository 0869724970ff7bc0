/*
 * Makes tapped ClickableSpans in a TextView respond on finger down and fire on finger up. It does
 * this by mapping the touch point to a text offset and checking for spans there. Touches that miss
 * every span, and all other actions, fall through to LinkMovementMethod.
 */
package com.selretix.chanjing.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class PressableLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            val scrollX = widget.scrollX
            val scrollY = widget.scrollY

            val layout = widget.layout
            // Touch coordinates are view-relative, so padding is removed and scroll added. For
            // example, y 40 with scrollY 0 and top padding 10 looks up vertical position 30.
            val line = layout.getLineForVertical(scrollY + y - widget.totalPaddingTop)
            val off = layout.getOffsetForHorizontal(line, (scrollX + x - widget.totalPaddingLeft).toFloat())

            val clickableSpans = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (clickableSpans.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    clickableSpans[0].onClick(widget)
                }
                // Consume the event
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
