// Calls into library-internal Compose and Kotlin APIs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.TypedArray
import android.database.Cursor
import android.util.Log
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Inline helpers that replay fixed Composer call sequences. Each one assumes the caller has
 * already opened the matching node or group, so call order must stay as written.
 */
object ComposeUtils {

    /**
     * Closes the node the caller opened after running content with the given flags. Returns
     * isTraceInProgress() to the caller.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun invokeColumnContent(
        flags: Int, content: Function3<ColumnScope, Composer, Int, Unit>,
        scope: ColumnScope, composer: Composer
    ): Boolean { content(scope, composer, flags); composer.endNode(); return isTraceInProgress() }

    @Suppress("NOTHING_TO_INLINE")
    inline fun endComposeNode(composer: Composer): Boolean {
        composer.endNode(); composer.endReplaceGroup(); return isTraceInProgress()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun boxComposable(
        modifier: Modifier, composer: Composer, changed: Int
    ): Boolean { Box(modifier, composer, changed); composer.endNode(); return isTraceInProgress() }

    /**
     * Opens a replace group without closing it. The caller must call endReplaceGroup.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun sizeDpReplaceGroup(
        dp: Float, key: Int, composer: Composer, modifier: Modifier.Companion
    ): Modifier { composer.startReplaceGroup(key); return modifier.size(dp.dp) }

    @Suppress("NOTHING_TO_INLINE")
    inline fun addDp(first: Float, second: Float): Float = (first.dp + second.dp).value

    /**
     * For example, (10 - 2 * 3) / 2 = 2. With y2 at 0 the float result is Infinity or NaN; no
     * exception is thrown.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun divideResidual(x1: Float, x2: Float, y1: Float, y2: Float): Float = (y1 - x1 * x2) / y2

    /**
     * returnDp is returned unchanged and does not affect the spacer.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun spacerHeight(dp: Float, modifier: Modifier.Companion, composer: Composer, changed: Int, returnDp: Float): Float {
        Spacer(modifier = modifier.height(dp.dp), composer, changed); return returnDp
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun heightDpReplaceGroup(
        dp: Float, key: Int, composer: Composer, modifier: Modifier.Companion
    ): Modifier { composer.startReplaceGroup(key); return modifier.height(dp.dp) }

    /**
     * These remember helpers store a new instance in the slot on every call. Any check for an
     * already remembered value is left to the caller.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberFocusRequester(composer: Composer): FocusRequester {
        val value = FocusRequester(); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun rowMeasurePolicyDp(
        dp: Float, arrangement: Arrangement, alignment: Alignment.Vertical, composer: Composer, changed: Int
    ): MeasurePolicy = rowMeasurePolicy(arrangement.spacedBy(dp.dp), alignment, composer, changed)

    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberConstraintLayoutScope(composer: Composer): ConstraintLayoutScope {
        val value = ConstraintLayoutScope(); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberConstraintSet(scope: ConstraintLayoutScope, composer: Composer): ConstraintSetForInlineDsl {
        val value = ConstraintSetForInlineDsl(scope); composer.updateRememberedValue(value); return value
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun rememberMeasurer(density: Density, composer: Composer): Measurer2 {
        val value = Measurer2(density); composer.updateRememberedValue(value); return value
    }

    /**
     * The empty group keeps the slot table's group sequence in step. The transition state is read
     * afterwards.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun transitionState(composer: Composer, key: Int, transition: Transition<*>): Any? {
        composer.startReplaceGroup(key); composer.endReplaceGroup(); return transition.currentState
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun failureResult(throwable: Throwable): Result<Nothing> = Result.failure(throwable)

    /**
     * A null num is appended as the text "null".
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun appendIntAndString(sb: StringBuilder, num: Int?, str: String): String {
        sb.append(num); sb.append(str); return sb.toString()
    }

    /**
     * The suffix is placed before the UUID: "a-" and a UUID u give "a-" followed by u.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun uuidConcat(uuid: UUID, suffix: String): String = StringBuilder(suffix).append(uuid).toString()

    /**
     * composeRuntimeError always throws, so the return is never reached.
     */
    @Suppress("NOTHING_TO_INLINE", "UNREACHABLE_CODE")
    inline fun composeRuntimeErrorThrow(message: String): KotlinNothingValueException {
        composeRuntimeError(message); return KotlinNothingValueException()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun mutablePropertyOf(
        owner: Class<*>, name: String, signature: String, arity: Int, reflectionFactory: ReflectionFactory
    ): KMutableProperty1<*, *> =
        reflectionFactory.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, arity))

    @Suppress("NOTHING_TO_INLINE")
    inline fun registerSingleInstance(
        definition: BeanDefinition<*>, module: Module
    ): SingleInstanceFactory<*> {
        val factory = SingleInstanceFactory(definition); module.a(factory); return factory
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendDoubleStrings(value: Double, midStr: String, trailStr: String, sb: StringBuilder) {
        sb.append(value); sb.append(midStr); sb.append(trailStr)
    }

    /**
     * Writes two entries: mappingKey maps to pairedValue and paramEnd maps to paramStart. If both
     * keys are equal, paramStart overwrites pairedValue.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun putIntPair(pairedValue: Int, map: HashMap<String, Int>, mappingKey: String, paramStart: Int, paramEnd: String) {
        map[mappingKey] = pairedValue; map[paramEnd] = paramStart
    }

    /**
     * Cursor is AutoCloseable, so the cursor is closed through close().
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun closeQuietly(closeable: Cursor) {
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            val executorService = closeable
            if (executorService != ForkJoinPool.commonPool()) {
                var terminated = executorService.isTerminated()
                if (!terminated) {
                    executorService.shutdown()
                    var interrupted = false

                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                executorService.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else {
            if (closeable is TypedArray) {
                closeable.recycle()
                return
            }

            CompositeCallbackAdapter.throwIllegalArgument()
        }
    }

    /**
     * The node on composer1 is closed before the Spacer is emitted.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun endSpacer(composer1: Composer, dp: Float, modifier: Modifier.Companion, composer2: Composer, returnValue: Int) {
        composer1.endNode(); Spacer(modifier = modifier.height(dp.dp), composer2, returnValue)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFourStrings(num: Int?, midStr: String, trailStr1: String, trailStr2: String, sb: StringBuilder) {
        sb.append(num); sb.append(midStr); sb.append(trailStr1); sb.append(trailStr2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendListStrings(midStr: String, trailStr1: String, trailStr2: String, sb: StringBuilder, list: List<*>) {
        sb.append(list); sb.append(midStr); sb.append(trailStr1); sb.append(trailStr2)
    }

    /**
     * The throwable's toString is appended straight after the message, with no separator. Its
     * stack trace is not logged.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun logError(message: String, tag: String, throwable: Throwable) {
        Log.e(tag, StringBuilder(message).append(throwable).toString())
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendFloatPair(sb: StringBuilder, f1: Float, str1: String, f2: Float, str2: String) {
        sb.append(f1); sb.append(str1); sb.append(f2); sb.append(str2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendDoublePair(sb: StringBuilder, d1: Double?, str1: String, d2: Double?, str2: String) {
        sb.append(d1); sb.append(str1); sb.append(d2); sb.append(str2)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun discardFailure(throwable: Throwable) { Result.failure<Nothing>(throwable) }
}
