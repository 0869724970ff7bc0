/*
 * Passes each scroll animation frame's value and delta, plus a captured offset box and scroll
 * scope, to either the carousel helper or the pager helper.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.material3.carousel.CarouselStateKt

import kotlin.jvm.internal.Ref

/**
 * 滚动动画的逐帧回调：caseIndex 为 0 时交给轮播处理，否则交给分页器处理。
 */
class ScrollAnimationFunction(
    val offsetRef: Ref.FloatRef,
    val scrollScope: LazyLayoutScrollScope,
    val caseIndex: Int,
) : Function2<Float, Float, Any?> {
    /**
     * The same offsetRef box goes to every call, so anything written to it carries over between
     * frames.
     */
    override fun invoke(value: Float, delta: Float): Any? {
        return when (caseIndex) {
            0 -> CarouselStateKt.b(offsetRef, scrollScope, value, delta)
            else -> PagerStateKt.b(offsetRef, scrollScope, value, delta)
        }
    }
}
