/*
 * Zero-argument supplier over a PreloadViewBindingHolder. Kind 0 returns the result of
 * ViewBindingEpoxyModelWithHolderKt.getBindMethod for the holder's Epoxy model class. Any other
 * kind returns the holder's preload views.
 */
package unnamed;

import com.selretix.chanjing.base.ui.epoxy.PreloadViewBindingHolder;
import com.selretix.chanjing.base.ui.epoxy.ViewBindingEpoxyModelWithHolderKt;

import kotlin.jvm.functions.Function0;

public final class PreloadHolderSupplier implements Function0 {
    public final int kind;
    public final PreloadViewBindingHolder holder;

    public PreloadHolderSupplier(PreloadViewBindingHolder preloadViewBindingHolder, int kind) {
        this.kind = kind;
        this.holder = preloadViewBindingHolder;
    }

    @Override
    public final Object invoke() {
        // The holder is read at each call, so every call reflects the holder's current values.
        switch (this.kind) {
            case 0:
                return ViewBindingEpoxyModelWithHolderKt.getBindMethod(this.holder.getEpoxyModelClass());
            default:
                return this.holder.getPreloadViews();
        }
    }
}
