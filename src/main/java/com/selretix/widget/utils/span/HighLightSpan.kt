/*
 * Colors text like ForegroundColorSpan and also sets the paint's typeface and letter spacing on
 * each draw-state update; a null typeface clears it.
 */
package com.selretix.widget.utils.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class HighLightSpan(private val typeface: Typeface?, private val letterSpacing: Float, color: Int) :
    ForegroundColorSpan(color) {
    override fun updateDrawState(tp: TextPaint) {
        super.updateDrawState(tp)
        tp.typeface = typeface
        tp.letterSpacing = letterSpacing
    }
}
