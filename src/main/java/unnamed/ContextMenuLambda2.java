/*
 * Recomposition lambda for BasicTextContextMenuProvider. When invoked with a Composer and an
 * Integer, it forwards the captured provider, dismiss callback and changed value, plus both
 * arguments, to the provider's static b or a.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextMenuLambda2 implements Function2 {
    public final int variant;
    public final BasicTextContextMenuProvider provider;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * The last parameter is the variant: 0 calls b and every other value calls a.
     */
    public ContextMenuLambda2(BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.provider = basicTextContextMenuProvider;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is unboxed here, so a null second argument throws before either target runs.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return BasicTextContextMenuProvider.b(this.provider, this.onDismiss, this.changed, composer, intValue);
            default:
                return BasicTextContextMenuProvider.a(this.provider, this.onDismiss, this.changed, composer, intValue);
        }
    }
}
