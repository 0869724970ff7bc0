/*
 * Adapts a two-argument cache-window call into a Kotlin Function1 over a List. Each invoke pairs
 * the incoming list with the LazyLayoutCacheWindow fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CacheWindowMapper implements Function1 {
    public final int mode;
    public final LazyLayoutCacheWindow cacheWindow;

    public CacheWindowMapper(LazyLayoutCacheWindow lazyLayoutCacheWindow, int i) {
        this.mode = i;
        this.cacheWindow = lazyLayoutCacheWindow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        LazyLayoutCacheWindow lazyLayoutCacheWindow = this.cacheWindow;
        List list = (List) obj;
        // Mode 0 goes to the LazyGridState.Companion call. Every other mode value, not just 1,
        // falls to the LazyListState.Companion call.
        switch (i) {
            case 0:
                return ((LazyGridState.Companion) null).d(lazyLayoutCacheWindow, list);
            default:
                return ((LazyListState.Companion) null).b(lazyLayoutCacheWindow, list);
        }
    }
}
