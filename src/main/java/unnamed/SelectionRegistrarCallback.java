/*
 * Turns a SelectionRegistrar into a no-argument function returning a boxed Long: kind 0 takes the
 * value from BasicTextKt.f and any other kind from BasicTextKt.r.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionRegistrarCallback implements Function0 {
    public final int kind;
    public final SelectionRegistrar registrar;

    public SelectionRegistrarCallback(SelectionRegistrar selectionRegistrar, int i) {
        this.kind = i;
        this.registrar = selectionRegistrar;
    }

    @Override 
    public final Object invoke() {
        long f;
        int i = this.kind;
        SelectionRegistrar selectionRegistrar = this.registrar;
        switch (i) {
            case 0:
                f = BasicTextKt.f(selectionRegistrar);
                break;
            default:
                f = BasicTextKt.r(selectionRegistrar);
                break;
        }
        // Boxing is needed because Function0 returns Object while both branches produce a
        // primitive long.
        return Long.valueOf(f);
    }
}
