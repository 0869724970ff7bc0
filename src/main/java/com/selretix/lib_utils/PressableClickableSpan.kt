/*
 * Clickable text span with no underline. Its color switches between two values by its pressed
 * flag, and it forwards clicks to a callback.
 */
package com.selretix.lib_utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PressableClickableSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val onClick: () -> Unit
) : ClickableSpan() {
    /**
     * Set from outside; the new color shows only on the next redraw.
     */
    var pressed = false

    override fun onClick(widget: View) {
        onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (pressed) pressedColor else normalColor
        ds.isUnderlineText = false

    }
}
