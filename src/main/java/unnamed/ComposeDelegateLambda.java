/*
 * Adapts a fixed set of captured values into a two-argument function that later forwards them to
 * one of six library functions, chosen by the kind code. The constructor stores a Modifier, a
 * Function2 and two ints. invoke appends the runtime Composer and int to those four values, in the
 * same order for every target, and returns whatever that target returns.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function2;

public final class ComposeDelegateLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 through 4 pick a specific function, and any other value,
     * including negatives, falls through to the SubcomposeLayoutKt call.
     */
    public final int kind;
    public final Modifier modifier;
    public final Function2 function2;
    public final int flagsA;
    public final int flagsB;

    public ComposeDelegateLambda(Modifier modifier, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.function2 = function2;
        this.flagsA = i;
        this.flagsB = i2;
    }

    /**
     * arg0 must be a Composer and arg1 a non-null Integer; a wrong type throws ClassCastException,
     * and a null arg1 throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                return AndroidDialog_androidKt.g(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
            case 1:
                return AndroidTextContextMenuToolbarProvider_androidKt.f(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
            case 2:
                return PlatformDefaultTextContextMenuProviders_androidKt.d(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
            case 3:
                return SelectionContainerKt.c(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
            case 4:
                return SimpleLayoutKt.a(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
            default:
                return SubcomposeLayoutKt.c(this.modifier, this.function2, this.flagsA, this.flagsB, (Composer) arg0, ((Integer) arg1).intValue());
        }
    }
}
