/*
 * Acts as a lazy-list item lambda. Given the item scope, a Composer and an int, it calls one of
 * two ImageCustomPersonStylePageKt functions with the stored enabled flag and paging items.
 * Variant 0 selects stylePagingItem, and any other value selects stylePagingStateItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;

import kotlin.jvm.functions.Function3;

public final class ImagePersonStyleItemLambda implements Function3 {
    public final boolean enabled;
    public final LazyPagingItems items;
    public final int variant;

    public ImagePersonStyleItemLambda(boolean z, LazyPagingItems lazyPagingItems, int i) {
        this.variant = i;
        this.enabled = z;
        this.items = lazyPagingItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed, so it must be a non-null Integer or the cast throws
        // before either function runs.
        int intValue = (Integer) obj3;
        switch (this.variant) {
            case 0:
                return ImageCustomPersonStylePageKt.stylePagingItem(this.enabled, this.items, lazyItemScope, composer, intValue);
            default:
                return ImageCustomPersonStylePageKt.stylePagingStateItem(this.enabled, this.items, lazyItemScope, composer, intValue);
        }
    }
}
