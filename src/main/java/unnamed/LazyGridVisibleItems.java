/*
 * Answers questions about a LazyGridState on demand, and each invoke reads the state's current
 * layout rather than a saved copy. Variant 0 returns the items lying wholly inside the viewport, 1
 * delegates to a LazyGridKt helper, and 2 returns the raw visible-item list. Any other value
 * returns a Boolean that is true when the grid cannot scroll forward.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;
import androidx.compose.foundation.lazy.grid.LazyGridKt;
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.unit.IntOffset;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LazyGridVisibleItems implements Function0 {
    public final int variant;
    public final LazyGridState gridState;

    public LazyGridVisibleItems(LazyGridState lazyGridState, int i) {
        this.variant = i;
        this.gridState = lazyGridState;
    }

    @Override
    public final Object invoke() {
        LazyGridState state = this.gridState;
        switch (this.variant) {
            case 0:
                // Items that lie entirely inside the viewport
                LazyGridLayoutInfo layoutInfo = state.getLayoutInfo();
                boolean vertical = layoutInfo.getOrientation() == Orientation.Vertical;
                int viewportStartOffset = layoutInfo.getViewportStartOffset();
                int viewportEndOffset = layoutInfo.getViewportEndOffset();
                long viewportSize_YbymL2g = layoutInfo.getViewportSize_YbymL2g();
                // The viewport size packs width in the high 32 bits and height in the low 32 bits,
                // so a vertical grid takes the width as its cross axis. A 1080x1920 viewport gives
                // 1080.
                int crossAxisSize = (int) (vertical ? viewportSize_YbymL2g >> 32 : viewportSize_YbymL2g & 4294967295L);
                // An empty or inverted main-axis range, or a cross-axis size of zero or less,
                // means nothing can fit, so no items are scanned.
                if (viewportEndOffset <= viewportStartOffset || crossAxisSize <= 0) {
                    return EmptyList.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj : layoutInfo.getVisibleItemsInfo()) {
                    LazyGridItemInfo lazyGridItemInfo = (LazyGridItemInfo) obj;
                    long offset_nOcc_ac = lazyGridItemInfo.getOffset_nOcc_ac();
                    // Main-axis start of the item: its y offset in a vertical grid, its x offset
                    // in a horizontal one.
                    int y = vertical ? IntOffset.getY_impl(offset_nOcc_ac) : IntOffset.getX_impl(offset_nOcc_ac);
                    // Adds the item's main-axis size. For example, an item at y 1800 with height
                    // 200 ends at 2000 and is rejected when the viewport ends at 1920.
                    int mainEnd = (int) (vertical ? lazyGridItemInfo.getSize_YbymL2g() & 4294967295L : lazyGridItemInfo.getSize_YbymL2g() >> 32) + y;
                    long offset_nOcc_ac2 = lazyGridItemInfo.getOffset_nOcc_ac();
                    int x = vertical ? IntOffset.getX_impl(offset_nOcc_ac2) : IntOffset.getY_impl(offset_nOcc_ac2);
                    long size_YbymL2g = lazyGridItemInfo.getSize_YbymL2g();
                    // An item is kept only if both its main-axis span and its cross-axis span fit,
                    // so partly clipped items are dropped. The cross axis is checked against 0 to
                    // crossAxisSize, not against the viewport offsets.
                    if (y >= viewportStartOffset && mainEnd <= viewportEndOffset && x >= 0 && x + ((int) (vertical ? size_YbymL2g >> 32 : 4294967295L & size_YbymL2g)) <= crossAxisSize) {
                        arrayList.add(obj);
                    }
                }
                return arrayList;
            case 1:
                return LazyGridKt.a(state);
            case 2:
                return state.getLayoutInfo().getVisibleItemsInfo();
            default:
                // Negated, so true means the grid cannot scroll any further forward.
                return !state.getCanScrollForward();
        }
    }
}
