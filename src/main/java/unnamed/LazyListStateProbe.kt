/*
 * Reads a LazyListState each time it is invoked and returns one value chosen by kind, such as
 * whether the end is reached, the items wholly in view, the viewport length, the visible keys or
 * the first visible index. Nothing is cached: every call reads the state again. Kind 1 and the
 * fallback return the same pair, as kinds 6 and 14 return the same length.
 */
package unnamed

import androidx.compose.foundation.lazy.`LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerKt

import com.selretix.chanjing.ui.navigation.hotfollow.screen.emptyStateLazy

class LazyListStateProbe(state: LazyListState, kind: Int) : Function0<Any?> {

    @JvmField
    val kind: Int = kind

    @JvmField
    val state: LazyListState = state

    override fun invoke(): Any? {
        return when (this.kind) {
            // True once the list cannot scroll further forward, meaning its end is in view.
            0 -> !this.state.canScrollForward
            // First value is whether the end is reached; second is whether scrolling has stopped.
            1 -> Pair(!this.state.canScrollForward, !this.state.isScrollInProgress)
            2 -> {
                var lazyListItemInfo: LazyListItemInfo? = null
                // While a scroll is running the result stays null, so the item is reported only
                // when the list is at rest.
                if (!this.state.isScrollInProgress) {
                    val list = this.state.layoutInfo.visibleItemsInfo
                    // Walks from the last visible item back, so the last item keyed "extraItem" is
                    // taken and the loop stops there.
                    val listIterator = list.listIterator(list.size)
                    while (listIterator.hasPrevious()) {
                        val it = listIterator.previous()
                        if (it.key == "extraItem") {
                            lazyListItemInfo = it
                            break
                        }
                    }
                }
                lazyListItemInfo
            }
            3 -> {
                val layoutInfo = this.state.layoutInfo
                val viewportStart = layoutInfo.viewportStartOffset
                val viewportEnd = layoutInfo.viewportEndOffset
                // Only the items that lie wholly inside the viewport.
                if (viewportEnd <= viewportStart) {
                    emptyList<LazyListItemInfo>()
                } else {
                    layoutInfo.visibleItemsInfo.filter { it.offset >= viewportStart && it.offset + it.size <= viewportEnd }
                }
            }
            4 -> this.state.layoutInfo.totalItemsCount
            5 -> DatePickerKt.z(this.state)
            // Viewport length: start 0 and end 1800 give 1800.
            6 -> this.state.layoutInfo.viewportEndOffset - this.state.layoutInfo.viewportStartOffset
            7 -> {
                val visibleItemsInfo = this.state.layoutInfo.visibleItemsInfo
                val keys = ArrayList<String>(visibleItemsInfo.size)
                for (item in visibleItemsInfo) {
                    // toString turns keys of any type into strings; an Int key 3 becomes "3".
                    keys.add(item.key.toString())
                }
                keys
            }
            8 -> {
                val lazyListItemInfo2 = this.state.layoutInfo.visibleItemsInfo.firstOrNull()
                // With no visible items the result is 0, the same as a list at its top.
                if (lazyListItemInfo2 != null) lazyListItemInfo2.index else 0
            }
            9 -> this.state.isScrollInProgress
            10 -> {
                val emptyState = emptyStateLazy
                !this.state.canScrollForward
            }
            11 -> `LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`.a(this.state)
            12 -> LazyListKt.b(this.state)
            13 -> this.state.layoutInfo.visibleItemsInfo
            14 -> this.state.layoutInfo.viewportEndOffset - this.state.layoutInfo.viewportStartOffset
            else -> Pair(!this.state.canScrollForward, !this.state.isScrollInProgress)
        }
    }
}
