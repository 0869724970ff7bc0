/*
 * Reads a LazyGridState's current layout to compute scroll-dependent index bounds. Both variants
 * measure an item's height in pixels, using 2000 when no item qualifies. They use that height to
 * judge whether the last visible item sits low enough in the viewport to count as partly shown; if
 * so, the upper bound steps back two indices. Variant 0 returns a Triple of first visible index,
 * scrolled flag and upper bound. Any other variant returns a Pair of an adjusted start index and
 * the upper bound.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyGridVisibleRange implements Function0 {
    public final int variant;
    public final LazyGridState state;
    public final Density density;

    public LazyGridVisibleRange(LazyGridState lazyGridState, Density density, int i) {
        this.variant = i;
        this.state = lazyGridState;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        int i2 = 1;
        int i3 = 2;
        Density density = this.density;
        // The upper bound stays Integer.MAX_VALUE when no item is visible, so an empty layout
        // imposes no limit.
        int i4 = Integer.MAX_VALUE;
        // Fallback item height, used when no visible item supplies one.
        int i5 = 2000;
        LazyGridState gridState = this.state;
        switch (i) {
            case 0:
                List<LazyGridItemInfo> visibleItemsInfo = gridState.getLayoutInfo().getVisibleItemsInfo();
                LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) CollectionsKt.firstOrNull(visibleItemsInfo);
                if (lazyGridItemInfo != null) {
                    // The mask keeps the low 32 bits of the packed IntSize, which is its height.
                    i5 = (int) (lazyGridItemInfo.getSize_YbymL2g() & 4294967295L);
                }
                // Counts as scrolled only when the first visible item is partly off the top.
                if (gridState.getFirstVisibleItemScrollOffset() <= 0) {
                    i2 = 0;
                }
                LazyGridItemInfo lazyGridItemInfo2 = (LazyGridItemInfo) CollectionsKt.lastOrNull(visibleItemsInfo);
                if (lazyGridItemInfo2 != null) {
                    int index = lazyGridItemInfo2.getIndex();
                    int y = IntOffset.getY_impl(lazyGridItemInfo2.getOffset_nOcc_ac());
                    int i6 = (int) (gridState.getLayoutInfo().getViewportSize_YbymL2g() & 4294967295L);
                    // Threshold is viewport height minus item height plus 42 dp. Example: viewport
                    // 1000 px, item 300 px, density 2 (so 84 px) gives 784. A last item whose top
                    // is at 800 yields index minus 2; at 700 it yields index.
                    if (y >= density.toPx_0680j_4(Dp.constructor_impl(42.0F)) + (i6 - i5)) {
                        i4 = index - 2;
                    } else {
                        i4 = index;
                    }
                }
                return new Triple(Integer.valueOf(gridState.getFirstVisibleItemIndex()), Boolean.valueOf(i2 != 0), Integer.valueOf(i4));
            default:
                List<LazyGridItemInfo> visibleItemsInfo2 = gridState.getLayoutInfo().getVisibleItemsInfo();
                Iterator<LazyGridItemInfo> it = visibleItemsInfo2.iterator();
                LazyGridItemInfo lazyGridItemInfo3 = null;
                while (it.hasNext()) {
                    LazyGridItemInfo next = it.next();
                    // The height comes from the first visible item with index 1 or more, so item 0
                    // is never measured here.
                    if (next.getIndex() >= 1) {
                        lazyGridItemInfo3 = next;
                        break;
                    }
                }
                if (lazyGridItemInfo3 != null) {
                    i5 = (int) (lazyGridItemInfo3.getSize_YbymL2g() & 4294967295L);
                }
                int firstVisibleItemIndex = gridState.getFirstVisibleItemIndex();
                // The start index steps back one and never goes below 0.
                if (firstVisibleItemIndex > 0) {
                    firstVisibleItemIndex--;
                } else {
                    firstVisibleItemIndex = 0;
                }
                // Scrolled here needs both a first visible index above 0 and a positive offset.
                if (gridState.getFirstVisibleItemIndex() <= 0 || gridState.getFirstVisibleItemScrollOffset() <= 0) {
                    i2 = 0;
                }
                LazyGridItemInfo lazyGridItemInfo4 = (LazyGridItemInfo) CollectionsKt.lastOrNull(visibleItemsInfo2);
                if (lazyGridItemInfo4 != null) {
                    int index2 = lazyGridItemInfo4.getIndex();
                    int y2 = IntOffset.getY_impl(lazyGridItemInfo4.getOffset_nOcc_ac());
                    int i7 = (int) (gridState.getLayoutInfo().getViewportSize_YbymL2g() & 4294967295L);
                    // Same test as variant 0, but with a 30 dp margin.
                    if (y2 >= density.toPx_0680j_4(Dp.constructor_impl(30.0F)) + (i7 - i5)) {
                        i4 = index2 - 2;
                    } else {
                        i4 = index2;
                    }
                }
                // When scrolled, start is the stepped-back index plus 2. First visible 5 with
                // offset 10 gives 4 + 2 = 6. First visible 0 gives 0 whatever the offset.
                Integer valueOf = i2 != 0 ? Integer.valueOf(i3 + firstVisibleItemIndex) : Integer.valueOf(firstVisibleItemIndex);
                return new Pair(valueOf, Integer.valueOf(i4));
        }
    }
}
