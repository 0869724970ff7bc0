// Calls into library-internal Compose and Kotlin APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.UUID
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/**
 * Each helper is inline and bundles a few Composer, Modifier, StringBuilder or Result calls into
 * one call.
 */
object ComposeUtils {

    /**
     * Runs content with the given flags and then ends the current node, so a node must already be
     * open on the composer. Returns whether a trace is in progress.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun invokeColumnContent(
        flags: Int, content: Function3<ColumnScope, Composer, Int, Unit>,
        scope: ColumnScope, composer: Composer
    ): Boolean { content(scope, composer, flags); composer.endNode(); return isTraceInProgress() }

    /**
     * Closes the node before the replace group that encloses it; reversing the two calls would
     * close the structures out of nesting order.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun endComposeNode(composer: Composer): Boolean {
        composer.endNode(); composer.endReplaceGroup(); return isTraceInProgress()
    }

    /**
     * Opens a replace group under key but does not close it, so the caller must end it later, for
     * example through endComposeNode. A dp of 24f gives Modifier.size(24.dp).
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun sizeDpReplaceGroup(
        dp: Float, key: Int, composer: Composer, modifier: Modifier.Companion
    ): Modifier { composer.startReplaceGroup(key); return modifier.size(dp.dp) }

    /**
     * Dp addition is plain float addition, so 8f and 4f give 12f.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun addDp(first: Float, second: Float): Float = (first.dp + second.dp).value

    /**
     * For x1 = 2, x2 = 3, y1 = 10 and y2 = 2, the result is (10 - 6) / 2 = 2. A y2 of zero gives
     * Infinity or NaN instead of throwing, because this is float division.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun divideResidual(x1: Float, x2: Float, y1: Float, y2: Float): Float = (y1 - x1 * x2) / y2

    /**
     * Works like sizeDpReplaceGroup but sets only the height, and it also leaves the group open.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun heightDpReplaceGroup(
        dp: Float, key: Int, composer: Composer, modifier: Modifier.Companion
    ): Modifier { composer.startReplaceGroup(key); return modifier.height(dp.dp) }

    /**
     * Always stores a new FocusRequester with updateRememberedValue and never reads the slot
     * first. The caller decides when a new value is needed.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberFocusRequester(composer: Composer): FocusRequester {
        val value = FocusRequester(); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberConstraintLayoutScope(composer: Composer): ConstraintLayoutScope {
        val value = ConstraintLayoutScope(); composer.updateRememberedValue(value); return value
    }

    /**
     * Builds the set over the scope that is passed in. It follows the same store-without-reading
     * pattern as rememberFocusRequester.
     */
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun rememberConstraintSet(scope: ConstraintLayoutScope, composer: Composer): ConstraintSetForInlineDsl {
        val value = ConstraintSetForInlineDsl(scope); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    internal inline fun rememberMeasurer(density: Density, composer: Composer): Measurer2 {
        // The measurer is built from the given density.
        val value = Measurer2(density); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun transitionState(composer: Composer, key: Int, transition: Transition<*>): Any? {
        // Emits an empty replace group under key and then returns the transition's currentState.
        composer.startReplaceGroup(key); composer.endReplaceGroup(); return transition.currentState
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun failureResult(throwable: Throwable): Result<Nothing> = Result.failure(throwable)

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendIntAndString(sb: StringBuilder, num: Int?, str: String): String {
        // A null num is appended as "null". The return value is the builder's whole content,
        // including earlier text: with "a", 5 and "px" the result is "a5px".
        sb.append(num); sb.append(str); return sb.toString()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun uuidConcat(uuid: UUID, suffix: String): String = StringBuilder(suffix).append(uuid).toString()

    @Suppress("NOTHING_TO_INLINE")
    inline fun mutablePropertyOf(
        owner: Class<*>, name: String, signature: String, arity: Int, reflectionFactory: ReflectionFactory
    ): KMutableProperty1<*, *> =
        reflectionFactory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, arity))

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendDoubleStrings(value: Double, midStr: String, trailStr: String, sb: StringBuilder) {
        // Modifies sb in place and returns nothing, appending in this order: value, midStr,
        // trailStr.
        sb.append(value); sb.append(midStr); sb.append(trailStr)
    }

    /**
     * Writes two entries: firstKey maps to firstValue and secondKey maps to secondValue. If both
     * keys are equal, secondValue overwrites firstValue.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun putIntPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue; map[secondKey] = secondValue
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFourStrings(num: Int?, midStr: String, trailStr1: String, trailStr2: String, sb: StringBuilder) {
        sb.append(num); sb.append(midStr); sb.append(trailStr1); sb.append(trailStr2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendListStrings(midStr: String, trailStr1: String, trailStr2: String, sb: StringBuilder, list: List<*>) {
        // The list is appended through its toString, so a list of 1 and 2 is written as "[1, 2]".
        sb.append(list); sb.append(midStr); sb.append(trailStr1); sb.append(trailStr2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun logError(message: String, tag: String, throwable: Throwable) {
        // The message is followed directly by throwable.toString() with no separator. Because the
        // throwable is appended as text and not passed as Log.e's third argument, the stack trace
        // is not logged.
        Log.e(tag, StringBuilder(message).append(throwable).toString())
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFloatPair(sb: StringBuilder, f1: Float, str1: String, f2: Float, str2: String) {
        // A float is appended in its toString form, so 1.5f, "x", 2f and "y" give "1.5x2.0y".
        sb.append(f1); sb.append(str1); sb.append(f2); sb.append(str2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendDoublePair(sb: StringBuilder, d1: Double?, str1: String, d2: Double?, str2: String) {
        // Null doubles are appended as "null".
        sb.append(d1); sb.append(str1); sb.append(d2); sb.append(str2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun discardFailure(throwable: Throwable) { Result.failure<Nothing>(throwable) }
}
