/*
 * Fills a lazy list in a fixed order: one `HotTopicItem` row per entry of `items`, then a tip row
 * only when `showTips` is false, then a footer that always comes last. Every row gets the same
 * list, selected index and callbacks, and finds its own entry by index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

import com.selretix.chanjing.ext.rp.CopywritingRp

import java.util.ArrayList

class HotTopicsListBuilder(
    private val selectedIndex: Int,
    private val rp: CopywritingRp,
    private val items: ArrayList<Any?>,
    private val onItemClick: Function1<Any?, Unit>,
    private val onSelect: Function1<Any?, Unit>,
    private val content: Function2<Any?, Any?, Unit>,
    private val showTips: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The row count comes from `items.size` when the list is built, so a later change to
        // `items` shows up only when the list is built again.
        scope.items(items.size) { index ->
            HotTopicItem(
                index,
                selectedIndex,
                rp,
                items,
                onItemClick,
                onSelect,
                content,
                showTips
            )
        }
        // The tip row appears when `showTips` is false, which is the reverse of what the name
        // suggests.
        if (!showTips) {
            scope.item {
                HotTopicsTipItem()
            }
        }
        scope.item {
            HotTopicsFooterItem()
        }
    }
}
