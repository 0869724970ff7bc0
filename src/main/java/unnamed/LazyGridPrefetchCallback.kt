/*
 * Packs the captured prefetch lists, index reference, transform, count and measure result into a
 * one-argument function that forwards them, plus its argument cast to PrefetchResultScope, to a
 * static helper on the prefetch scope.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.`LazyGridState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import kotlin.jvm.internal.Ref

class LazyGridPrefetchCallback(
    val firstList: ArrayList<Int>,
    val indexRef: Ref.IntRef,
    val secondList: List<Int>,
    val transform: Function1<Int, List<*>>,
    val count: Int,
    val measureResult: LazyGridMeasureResult
) : Function1<Any?, Any?> {
    /**
     * An argument of any other type throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? =
        `LazyGridState$prefetchScope$1`.a(
            firstList,
            indexRef,
            secondList,
            transform,
            count,
            measureResult,
            p1 as LazyLayoutPrefetchState.PrefetchResultScope
        )
}
