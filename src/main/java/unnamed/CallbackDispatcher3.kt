/*
 * Adapts a one-argument callback to the values that different UI events deliver, with caseIndex,
 * fixed at construction, choosing the conversion. Each numbered case casts the incoming value and
 * reshapes it into a focus flag, shortened text, a rounded or scaled number, or an opacity change.
 * It forwards the result to function and returns Unit. Case 2 instead returns the metadata of the
 * NavEntry that the callback builds. Any unmatched index forwards the raw value and returns it.
 */
package unnamed

import androidx.compose.ui.focus.FocusState
import androidx.navigation3.runtime.NavEntry
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange
import kotlin.math.roundToInt

/**
 * If the argument has the wrong type, the cast throws. Every case except 4 also requires a
 * non-null function; in case 4 a null function simply makes the call do nothing.
 */
class CallbackDispatcher3(val function: Function1<Any?, Any?>?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // The callback turns the route into a NavEntry, and only that entry's metadata goes
            // back to the caller.
            2 -> return (function!!.invoke(p1 as NavRoute) as NavEntry<*>).metadata
            3 -> {
                val state = p1 as FocusState
                function!!.invoke(state.hasFocus)
                return Unit
            }

            4 -> {
                p1 as Int
                function?.invoke(p1)
                return Unit
            }


            13 -> {
                function!!.invoke((p1 as FocusState).isFocused)
                return Unit
            }

            14 -> {
                val state = p1 as FocusState
                function!!.invoke(state.isFocused)
                return Unit
            }

            15 -> {
                val text = p1 as String
                // take(20) keeps at most the first 20 characters, so shorter text, including empty
                // text, is passed on unchanged.
                function!!.invoke(text.take(20))
                return Unit
            }

            16 -> {
                val state = p1 as FocusState
                function!!.invoke(state.isFocused)
                return Unit
            }

            18 -> {
                // roundToInt rounds to the nearest integer with ties going up, so 2.5f gives 3 and
                // -2.5f gives -2. NaN throws, and values outside the Int range clamp to its
                // limits.
                function!!.invoke((p1 as Float).roundToInt())
                return Unit
            }

            21 -> {
                function!!.invoke((p1 as Float).roundToInt())
                return Unit
            }

            22 -> {
                function!!.invoke((p1 as Float).roundToInt())
                return Unit
            }

            23 -> {
                function!!.invoke(OralTextStyleChange.Opacity((p1 as Float).toDouble()))
                return Unit
            }

            // Example: 0.46f becomes 4.6, which rounds to 5, so 0.5f is forwarded.
            24 -> {
                // The value is scaled by 10 before rounding and divided by 10 after, so the step
                // works in tenths.
                function!!.invoke(((p1 as Float) * 10f).roundToInt() / 10f)
                return Unit
            }

            25 -> {
                val intValue = p1 as Int
                // Multiplying by 0.9f and then calling toInt truncates toward zero: 100 gives 90,
                // and 15 gives 13.5, which becomes 13.
                function!!.invoke((intValue * 0.9f).toInt())
                return Unit
            }

            26 -> {
                val intValue = p1 as Int
                function!!.invoke((intValue * 0.9f).toInt())
                return Unit
            }

            else -> {
                // Indexes with no branch of their own, such as 0 or 1, hand the unchanged value to
                // function and return that value rather than Unit.
                function!!.invoke(p1)
                return p1
            }
        }
    }
}
