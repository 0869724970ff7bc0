/*
 * Turns one UI event into an update of a subtitle editor, using a Compose MutableState and a
 * delegate function captured at construction. Modes 1 to 8 wrap the event value in a
 * HotFollowSubtitleEditIntent and pass it, with both captured objects, to applySubtitleEditIntent.
 * Modes 9 to 11 write the new text into the state and invoke the delegate with it. Mode 0 passes a
 * text layout result on to c.
 */
package unnamed

import androidx.compose.foundation.text.c
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleEditIntent
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleStyleTab
import com.selretix.chanjing.ui.navigation.hotfollow.components.applySubtitleEditIntent
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset
import kotlin.math.roundToInt

// One-argument callback over a state and a delegate; mode selects which body runs.
class HotFollowSubtitleEditCallback(val callback: Function1<Any?, Any?>, val state: MutableState<Any?>, val mode: Int) : Function1<Any?, Any?> {

    /**
     * This secondary constructor selects mode 0. It takes the same two objects in swapped order,
     * so choosing between constructors depends on argument order alone.
     */
    constructor(state: MutableState<Any?>, callback: Function1<Any?, Any?>) : this(callback, state, 0)

    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> c(state, callback, value as TextLayoutResult)
        1 -> {
            val preset = value as HotFollowSubtitleStylePreset
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SelectPreset(preset))
            Unit
        }
        2 -> {
            val tab = value as HotFollowSubtitleStyleTab
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SelectTab(tab))
            Unit
        }
        3 -> {
            val color = value as String
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetTextColor(color))
            Unit
        }
        4 -> {
            val fontSize = value as Float
            // roundToInt rounds to the nearest integer, with ties going up, so 14.5 becomes 15 and
            // 14.4 becomes 14.
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetFontSize(fontSize.roundToInt()))
            Unit
        }
        5 -> {
            val opacityPercent = value as Float
            // The incoming value is a percentage and the intent takes a fraction: 75 becomes 0.75
            // and 100 becomes 1.0.
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetOpacity(opacityPercent / 100.0f))
            Unit
        }
        6 -> {
            val color = value as String
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetStrokeColor(color))
            Unit
        }
        7 -> {
            val strokeWidth = value as Float
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetStrokeWidth(strokeWidth.roundToInt()))
            Unit
        }
        8 -> {
            val color = value as String
            applySubtitleEditIntent(callback, state, HotFollowSubtitleEditIntent.SetBackgroundColor(color))
            Unit
        }
        9 -> {
            var newValue = value as TextFieldValue
            // Text is capped at 800 characters; selection and composition are clamped to match.
            if (newValue.text.length > 800) {
                // Example: 850 characters are pasted with the cursor at 850 and a composition of
                // 845..850. The text becomes the first 800 characters, the selection becomes
                // 800..800 and the composition becomes 800..800, so no range points past the end.
                val trimmedText = newValue.text.take(800)
                newValue = newValue.copy(
                    text = trimmedText,
                    selection = TextRange(
                        start = newValue.selection.start.coerceIn(0, 800),
                        end = newValue.selection.end.coerceIn(0, 800)
                    ),
                    composition = newValue.composition?.let { comp ->
                        TextRange(
                            start = comp.start.coerceIn(0, 800),
                            end = comp.end.coerceIn(0, 800)
                        )
                    }
                )
            }
            // The state holds the capped value, and the delegate receives the capped text, never
            // the over-long input.
            state.value = newValue
            callback.invoke(newValue.text)
            Unit
        }
        10 -> {
            val newText = value as String
            state.value = newText
            callback.invoke(newText)
            Unit
        }
        else -> {
            val newValue = value as TextFieldValue
            // In this mode the delegate acts as a filter and must return a String; any other
            // return type fails the cast.
            val sanitized = callback.invoke(newValue.text) as String
            state.value = if (sanitized != newValue.text) {
                // When the filter changed the text, the cursor moves to the end and the
                // composition is dropped. For example, if the delegate returns "abc" for "ab c",
                // the selection becomes 3..3.
                newValue.copy(
                    text = sanitized,
                    selection = TextRange(sanitized.length),
                    composition = null
                )
            } else {
                // Unchanged text keeps the user's own selection and composition.
                newValue
            }
            Unit
        }
    }
}
