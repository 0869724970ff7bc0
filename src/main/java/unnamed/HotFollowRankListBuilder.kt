/*
 * Fills a lazy list with one of four layouts, chosen by the flags: a single item built from the
 * paging items, a single text item built from searchKeyword, a run of rows sized from rankList, or
 * a run of rows sized from pagingItems. Only the paging layout can add an error footer. Refreshing
 * or select mode turns off both single-item layouts, so the list falls through to the rows.
 * maxItems caps whichever row count is used.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState
import kotlin.math.min

class HotFollowRankListBuilder(
    val hasTopItem: Boolean,
    val isRefreshing: Boolean,
    val isSelectMode: Boolean,
    val hasEmptyHint: Boolean,
    val maxItems: Int?,
    val pagingItems: LazyPagingItems<*>,
    val searchKeyword: String,
    val rankList: MutableState<*>,
    val filterState: RankFilterState,
    val rankItf: HotFollowRankItf,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The checks run in order, so hasTopItem wins over hasEmptyHint. With hasTopItem true and
        // isRefreshing true, neither single item is shown, and the rows are built instead.
        if (hasTopItem && !isRefreshing && !isSelectMode) {
            scope.item(
                content = composableLambdaInstance(-1960141182, true, PagingItemsComposable(pagingItems, 3))
                    as @Composable LazyItemScope.() -> Unit
            )
        } else if (hasEmptyHint && !isRefreshing && !isSelectMode) {
            scope.item(
                content = composableLambdaInstance(-283423303, true, TextComposable(searchKeyword, 9))
                    as @Composable LazyItemScope.() -> Unit
            )
        } else {
            // In select mode the count comes from rankList.value cast to List, so a state that
            // does not hold a list throws ClassCastException here.
            if (isSelectMode) {
                // Optionally capped by maxItems
                val count = if (maxItems != null) {
                    // The smaller value wins: a list of 30 entries with maxItems 10 gives 10 rows,
                    // and a list of 4 entries gives 4 rows.
                    min((rankList.value as List<*>).size, maxItems)
                } else {
                    (rankList.value as List<*>).size
                }
                scope.items(
                    count,
                    StateKeyLambda(rankList, 28),
                    ContentTypeLambda(14),
                    composableLambdaInstance(
                        -710711919, true,
                        RankStateItemComposable(filterState, 1, rankItf, rankList)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            } else {
                val count = if (maxItems != null) {
                    // The paging count is capped the same way, using the number of items currently
                    // known to pagingItems.
                    min(pagingItems.itemCount, maxItems)
                } else {
                    pagingItems.itemCount
                }
                scope.items(
                    count,
                    PagingKeyLambda(pagingItems, 9),
                    ContentTypeLambda(15),
                    composableLambdaInstance(
                        1030624176, true,
                        RankPagingItemComposable(maxItems, pagingItems, filterState, rankItf)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // Retry footer when appending the next page failed
                if (maxItems == null && pagingItems.loadState.append is LoadState.Error) {
                    scope.item(
                        content = composableLambdaInstance(-1291831962, true, PagingItemsComposable(pagingItems, 4))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
            }
        }
    }
}
