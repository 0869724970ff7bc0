/*
 * Returns the pixel width of a string laid out by the TextMeasurer in the given style, plus a
 * fixed extra width; both branches compute the same value.
 */
package unnamed

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

class TextWidthMeasurer(val measurer: TextMeasurer, val style: TextStyle, val extraWidth: Float, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val text = p1 as String
                with(text) {
                    // extraWidth is cut to an Int before adding, so text 120 px wide with
                    // extraWidth 8.9 gives 128.
                    return measurer.measure(
                        text = text,
                        style = style
                    ).size.width + extraWidth.toInt()
                }
            }
            else -> {
                val text = p1 as String
                with(text) {
                    return measurer.measure(
                        text = text,
                        style = style
                    ).size.width + extraWidth.toInt()
                }
            }
        }
    }
}
