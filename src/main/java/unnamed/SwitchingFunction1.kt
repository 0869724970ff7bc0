/*
 * Wraps one of five single-argument lambda bodies in one function object. Each body combines a
 * captured float, two captured values and the call-time argument p, and caseIndex picks which body
 * runs. Four branches forward these values to a library function, while case 3 builds a
 * ContentTransform itself.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScopeKt
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

// Runs one of several small lambda bodies, chosen by caseIndex.
class SwitchingFunction1(
    val floatArg: Float,
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Takes the object argument first and only reorders it into the primary constructor, so both
     * constructors build the same function.
     */
    constructor(firstArg: Any?, floatArg: Float, secondArg: Any?, caseIndex: Int)
        : this(floatArg, firstArg, secondArg, caseIndex)

    /**
     * Any caseIndex other than 0 to 3 runs the last branch, which casts p to Long and secondArg to
     * a function.
     */
    override fun invoke(p: Any?): Any? {
        when(this.caseIndex) {
            0 -> return AndroidCursorHandle_androidKt.a(this.floatArg, this.firstArg as ImageBitmap, this.secondArg as ColorFilter?, p as ContentDrawScope)
            1 -> return LazyLayoutScrollScopeKt.b(this.floatArg, this.firstArg as Ref.FloatRef?, this.secondArg as LazyLayoutScrollScope?, p as AnimationScope<*, *>)
            2 -> return ModalBottomSheetKt.l(this.floatArg, this.firstArg as ModalBottomSheetState?, this.secondArg as IntSize, p as DraggableAnchorsConfig<Any?>)
            // firstArg is called twice with the same scope: enter comes from the first result and
            // exit from the second. floatArg then becomes the target z-index and secondArg the
            // size transform, replacing whatever those results carried.
            3 -> return ContentTransform((this.firstArg as Function1<AnimatedContentTransitionScope<*>, ContentTransform>)(p as AnimatedContentTransitionScope<*>).targetContentEnter, (this.firstArg as Function1<AnimatedContentTransitionScope<*>, ContentTransform>)(p as AnimatedContentTransitionScope<*>).initialContentExit, this.floatArg, this.secondArg as SizeTransform?)
            else -> return UpdatableAnimationState.b(this.firstArg as UpdatableAnimationState?, this.floatArg, this.secondArg as Function1<*, *>, p as Long)
        }
    }
}
