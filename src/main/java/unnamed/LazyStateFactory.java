/*
 * When invoked, builds a lazy-layout scroll state from a first visible index and offset. taskId
 * chooses the kind: 0 builds a staggered-grid state directly, 1 a grid state, 2 a list state, and
 * any other value a staggered-grid state through its Kt helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int firstIndex;
    public final int firstOffset;
    public final int taskId;

    public LazyStateFactory(int i, int i2, int i3) {
        this.taskId = i3;
        this.firstIndex = i;
        this.firstOffset = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.taskId) {
            case 0:
                // Only this branch clamps negative inputs to 0, so (-3, 5) yields a state at index
                // 0, offset 5; the other branches pass both values unchanged.
                int i = this.firstIndex;
                if (i < 0) {
                    i = 0;
                }
                int i2 = this.firstOffset;
                if (i2 < 0) {
                    i2 = 0;
                }
                return new LazyStaggeredGridState(i, i2);
            case 1:
                return LazyGridStateKt.e(this.firstIndex, this.firstOffset);
            case 2:
                return LazyListStateKt.a(this.firstIndex, this.firstOffset);
            default:
                return LazyStaggeredGridStateKt.a(this.firstIndex, this.firstOffset);
        }
    }
}
