/*
 * Fills a LazyListScope in a fixed order. The caller's builder adds its entries first, then count
 * items rendered through LazyItemContent, then one trailing item whose content depends on
 * hasFooter.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyListBuilder2(
    val builder: (LazyListScope) -> Unit,
    val count: Int,
    val hasFooter: Boolean,
    val items: ArrayList<Any>,
    val itemContent: (Any?) -> Any?,
    val itemUpdater: (Any) -> Any,
    val padding: Float,
    val expanded: MutableState<Boolean>
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val lazyScope = scope as LazyListScope
        builder(lazyScope)
        val itemLambda = composableLambdaInstance(
            -1836350214, true, LazyItemContent(items, 0, itemContent, itemUpdater)
        )
        // The number of emitted items comes from count alone, not from the size of items.
        lazyScope.items(count = count, itemContent = itemLambda)

        // One trailing item is always added: AdFeedbackContent with padding when hasFooter is
        // true, otherwise ComposableScopeDispatcher with the expanded state.
        if (hasFooter) {
            lazyScope.item(
                content = composableLambdaInstance(1005867688, true, AdFeedbackContent(padding, 0))
            )
        } else {
            lazyScope.item(
                content = composableLambdaInstance(177946815, true, ComposableScopeDispatcher(expanded, 3))
            )
        }
    }
}
