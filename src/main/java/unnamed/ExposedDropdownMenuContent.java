/*
 * Defers an exposed dropdown menu call as a two-argument Compose lambda. Invoke receives a
 * Composer and a boxed int and forwards them, after the stored flag, callback, modifier, content
 * and two stored ints, to one of two library entry points. Kind 0 targets the material3
 * ExposedDropdownMenuKt.a; every other kind targets the material ExposedDropdownMenu_androidKt.b
 * with the same argument order.
 */
package unnamed;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExposedDropdownMenuContent implements Function2 {
    public final int kind;
    public final Function3 content;
    public final boolean flag;
    public final int changed;
    public final Function1 callback;
    public final int defaults;
    public final Modifier modifier;

    /**
     * The last constructor argument is kind, not a Compose int; i and i2 are kept as changed and
     * defaults.
     */
    public ExposedDropdownMenuContent(boolean z, Function1 function1, Modifier modifier, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.flag = z;
        this.callback = function1;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Modifier modifier = this.modifier;
        Function1 function1 = this.callback;
        Function3 function3 = this.content;
        boolean z = this.flag;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a non-null Integer, since intValue is called on it.
                int changedArg = ((Integer) obj2).intValue();
                int changed = this.changed;
                int defaults = this.defaults;
                return ExposedDropdownMenuKt.a(z, function1, modifier, function3, changed, defaults, composer, changedArg);
            default:
                Composer composer2 = (Composer) obj;
                int changedArg2 = ((Integer) obj2).intValue();
                int changed2 = this.changed;
                int defaults2 = this.defaults;
                return ExposedDropdownMenu_androidKt.b(z, function1, modifier, function3, changed2, defaults2, composer2, changedArg2);
        }
    }
}
