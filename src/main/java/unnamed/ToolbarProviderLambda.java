/*
 * Wraps an AndroidTextContextMenuToolbarProvider as a one-argument function, with i choosing which
 * of four functions gets the provider and the argument. Only cases 0 and 3 cast the argument, to
 * Function0 and DisposableEffectScope respectively, while cases 1 and 2 pass it through as a plain
 * Object.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToolbarProviderLambda implements Function1 {
    public final AndroidTextContextMenuToolbarProvider provider;
    /**
     * Any value other than 0, 1 or 2 reaches the file-level function in
     * AndroidTextContextMenuToolbarProvider_androidKt.
     */
    public final int i;

    public ToolbarProviderLambda(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int i) {
        this.i = i;
        this.provider = androidTextContextMenuToolbarProvider;
    }

    @Override
    public final Object invoke(Object argument) {
        return switch (this.i) {
            case 0 -> AndroidTextContextMenuToolbarProvider.h(this.provider, (Function0) argument);
            case 1 -> AndroidTextContextMenuToolbarProvider.c(this.provider, argument);
            case 2 -> AndroidTextContextMenuToolbarProvider.f(this.provider, argument);
            default -> AndroidTextContextMenuToolbarProvider_androidKt.c(this.provider, (DisposableEffectScope) argument);
        };
    }
}
