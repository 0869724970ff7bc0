/*
 * A supplier that builds a lazy layout result from a cache window and two ints. Variant 0 goes
 * through LazyGridStateKt, and any other variant goes through LazyListStateKt. Both receive the
 * ints in constructor order.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

public final class LazyStateWindowSupplier implements Function0 {
    public final int first;
    public final int second;
    public final LazyLayoutCacheWindow cacheWindow;
    public final int variant;

    /**
     * The last constructor argument is the variant, not a third value passed on. Swapping it with
     * the second int would silently change both the branch and the data.
     */
    public LazyStateWindowSupplier(LazyLayoutCacheWindow lazyLayoutCacheWindow, int i, int i2, int i3) {
        this.variant = i3;
        this.cacheWindow = lazyLayoutCacheWindow;
        this.first = i;
        this.second = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = this.first;
                int i2 = this.second;
                return LazyGridStateKt.a(this.cacheWindow, i, i2);
            default:
                int i3 = this.first;
                int i4 = this.second;
                return LazyListStateKt.b(this.cacheWindow, i3, i4);
        }
    }
}
