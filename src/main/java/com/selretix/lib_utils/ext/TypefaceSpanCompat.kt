package com.selretix.lib_utils.ext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span that styles text with [Typeface].
 *
 */
class TypefaceSpanCompat(
    private val newType: Typeface
) : TypefaceSpan(null as String?) {

    /**
     * Applied for drawing and measuring alike, so widths match the glyphs drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    override fun updateMeasureState(ds: TextPaint) {
        applyTypeface(ds, newType)
    }

    companion object {

        fun applyTypeface(paint: TextPaint, typeface: Typeface) {
            // With no current typeface the old style counts as normal, so nothing is faked.
            val oldStyle: Int = paint.typeface?.style ?: 0
            // Styles the old typeface had but the new one lacks are faked.
            val fakeStyle: Int = oldStyle and typeface.style.inv()

            // For example, old BOLD_ITALIC and new ITALIC give fakeStyle BOLD, so only fake bold
            // is set.
            val needsFakeBold = fakeStyle and Typeface.BOLD
            if (needsFakeBold != 0) {
                paint.isFakeBoldText = true
            }
            val needsFakeSkewStyle = fakeStyle and Typeface.ITALIC
            if (needsFakeSkewStyle != 0) {
                // A negative skew slants glyphs rightward to imitate italic.
                paint.textSkewX = -0.25f
            }

            // Update framework typeface.
            paint.typeface = typeface
        }
    }
}
