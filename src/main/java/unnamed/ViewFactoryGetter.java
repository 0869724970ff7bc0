/*
 * Exposes four static ViewFactoryHolder accessors as zero-argument functions bound to one holder.
 * Kinds 0, 1 and 2 choose q, t and r, and any other value chooses s; invoke returns whatever the
 * chosen accessor returns.
 */
package unnamed;

import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import kotlin.jvm.functions.Function0;

public final class ViewFactoryGetter implements Function0 {
    public final int kind;
    public final ViewFactoryHolder holder;

    public ViewFactoryGetter(ViewFactoryHolder viewFactoryHolder, int i) {
        this.kind = i;
        this.holder = viewFactoryHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ViewFactoryHolder.q(this.holder);
            case 1:
                return ViewFactoryHolder.t(this.holder);
            case 2:
                return ViewFactoryHolder.r(this.holder);
            default:
                return ViewFactoryHolder.s(this.holder);
        }
    }
}
