/*
 * Supplies a snapshot of one pager page's staggered grid, read fresh on each call. It packs four
 * values into an AigcGridRestoreProbe: whether the pager now shows this page, the first visible
 * item index, that item's scroll offset and the total item count.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class GridRestoreProbeSupplier implements Function0 {

    public final PagerState pagerState;
    public final int pageIndex;
    public final LazyStaggeredGridState gridState;

    public GridRestoreProbeSupplier(PagerState pagerState, int pageIndex, LazyStaggeredGridState lazyStaggeredGridState) {
        this.pagerState = pagerState;
        this.pageIndex = pageIndex;
        this.gridState = lazyStaggeredGridState;
    }

    @Override
    public final Object invoke() {
        // Example: with the pager on page 2 and pageIndex 2 the flag is true, and on page 1 it is
        // false; the grid values are read either way.
        return new AigcGridRestoreProbe(this.pagerState.getCurrentPage() == this.pageIndex, this.gridState.getFirstVisibleItemIndex(), this.gridState.getFirstVisibleItemScrollOffset(), this.gridState.getLayoutInfo().getTotalItemsCount());
    }
}
