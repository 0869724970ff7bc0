/*
 * Holds two composable slot lambdas and, on invoke, forwards them with the Composer and unboxed
 * Integer flags to one of nine Material, Material3 or navigation-suite functions chosen by
 * switching_field. Every case passes content first and actions second, so the target receives the
 * slots in the order the constructor took them.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SplitButtonKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda3 implements Function2 {
    public final Function2 actions;
    public final Function2 content;
    public final int switching_field;

    /**
     * Content is taken before actions. Swapping them at a call site swaps the two slots for
     * whichever target runs.
     */
    public ComposeSlotLambda3(Function2 function2, Function2 function22, int i) {
        this.switching_field = i;
        this.content = function2;
        this.actions = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Function2 function2 = this.actions;
        Function2 function22 = this.content;
        Composer composer = (Composer) obj;
        // Unboxed before the switch, so a null Integer fails in every case.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AlertDialogKt.m(function22, function2, composer, intValue);
            case 1:
                return AlertDialogKt.b(function22, function2, composer, intValue);
            case 2:
                return FloatingActionButtonKt.g(function22, function2, composer, intValue);
            case 3:
                return MenuKt.k(function22, function2, composer, intValue);
            case 4:
                return NavigationSuiteScaffoldKt.z(function22, function2, composer, intValue);
            case 5:
                return NavigationSuiteScaffoldKt.C(function22, function2, composer, intValue);
            case 6:
                return NavigationSuiteScaffoldKt.j(function22, function2, composer, intValue);
            case 7:
                return NavigationSuiteScaffoldKt.a(function22, function2, composer, intValue);
            // Any selector outside 0 to 7 reaches SplitButtonKt.a.
            default:
                return SplitButtonKt.a(function22, function2, composer, intValue);
        }
    }
}
