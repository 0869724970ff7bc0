/*
 * Packs nine captured values into a two-argument function that later forwards them, together with
 * a Composer and an int, to one of three library functions. Each constructor fixes the kind code,
 * 0, 1 or 2, and fills the shared fields with differently typed values. invoke then casts each
 * field back to the type its constructor stored. The order in which fields are passed differs per
 * target, so a new kind needs its own constructor and its own argument order in invoke.
 */
package unnamed;

import androidx.compose.material.AlertDialogKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingActionButtonMenuScope;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda3 implements Function2 {
    public final int kind;
    /**
     * Holds a FloatingActionButtonMenuScope for kind 1, a String for kind 2 and a Function2 for
     * kind 0; second likewise holds a Function0, a NavigationSuiteColors or a Shape.
     */
    public final Object first;
    public final Object second;
    public final Function2 function;
    /**
     * Typed as the common Function supertype because it carries a Function2 for kinds 0 and 1 but
     * a Function1 for kind 2.
     */
    public final Function function1;
    public final Modifier modifier;
    public final long longA;
    public final long longB;
    public final int intA;
    public final int intB;

    /**
     * Kind 1 constructor; it stores the scope in first and the Function0 in second.
     */
    public ComposeDispatchLambda3(FloatingActionButtonMenuScope floatingActionButtonMenuScope, Function0 function0, Function2 function2, Function2 function22, Modifier modifier, long j, long j2, int i, int i2) {
        this.kind = 1;
        this.first = floatingActionButtonMenuScope;
        this.second = function0;
        this.function = function2;
        this.function1 = function22;
        this.modifier = modifier;
        this.longA = j;
        this.longB = j2;
        this.intA = i;
        this.intB = i2;
    }

    /**
     * The casts hold because kind is set only by the constructors, each pairing it with matching
     * field types; arg1 must be a non-null Integer.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                return AlertDialogKt.c((Function2) this.function, this.modifier, (Function2) this.function1, (Function2) this.first, (Shape) this.second, this.longA, this.longB, this.intA, this.intB, (Composer) arg0, ((Integer) arg1).intValue());
            case 1:
                return FloatingActionButtonMenuKt.w((FloatingActionButtonMenuScope) this.first, (Function0) this.second, (Function2) this.function, (Function2) this.function1, this.modifier, this.longA, this.longB, this.intA, this.intB, (Composer) arg0, ((Integer) arg1).intValue());
            default:
                return NavigationSuiteScaffoldKt.r((Function1) this.function1, this.modifier, (String) this.first, (NavigationSuiteColors) this.second, this.longA, this.longB, (Function2) this.function, this.intA, this.intB, (Composer) arg0, ((Integer) arg1).intValue());
        }
    }

    public ComposeDispatchLambda3(Function1 function1, Modifier modifier, String str, NavigationSuiteColors navigationSuiteColors, long j, long j2, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.function1 = function1;
        this.modifier = modifier;
        this.first = str;
        this.second = navigationSuiteColors;
        this.longA = j;
        this.longB = j2;
        this.function = function2;
        this.intA = i;
        this.intB = i2;
    }

    public ComposeDispatchLambda3(Function2 function2, Modifier modifier, Function2 function22, Function2 function23, Shape shape, long j, long j2, int i, int i2) {
        this.kind = 0;
        this.function = function2;
        this.modifier = modifier;
        this.function1 = function22;
        this.first = function23;
        this.second = shape;
        this.longA = j;
        this.longB = j2;
        this.intA = i;
        this.intB = i2;
    }
}
