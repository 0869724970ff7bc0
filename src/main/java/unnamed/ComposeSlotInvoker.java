/*
 * Turns a Function3 content slot into a Function2 of composer and changed flags, so it can be
 * passed where a two-argument composable lambda is expected. The kind, fixed at construction,
 * picks one of twenty-one helpers and returns the helper's result unchanged. The helpers span
 * material3 and material app bars, bottom sheet scaffold, card, drawer, floating action button,
 * flow layout, modal bottom sheet, scaffold and search bar code.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Invokes a composable slot lambda through the library helper selected by {@code kind}. */
public final class ComposeSlotInvoker implements Function2 {
    /**
     * Values 0 to 19 each map to one helper. 20 and any other value, including negatives, fall
     * through to SearchBarKt.f.
     */
    public final int kind;
    public final Function3 content;

    public ComposeSlotInvoker(int i, Function3 function3) {
        this.kind = i;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.kind;
        Function3 slot = this.content;
        Composer composer = (Composer) composerObject;
        // Unboxing throws NullPointerException for a null flags argument and ClassCastException
        // for a non-Integer one, in both cases before any helper runs.
        int changed = (Integer) changedObject;
        switch (i) {
            case 0:
                return AppBarKt.M(slot, composer, changed);
            case 1:
                return AppBarKt.U(slot, composer, changed);
            case 2:
                return AppBarKt.l(slot, composer, changed);
            case 3:
                return AppBarKt.u(slot, composer, changed);
            case 4:
                return AppBarKt.k(slot, composer, changed);
            case 5:
                return AppBarKt.W(slot, composer, changed);
            case 6:
                // Fully qualified because material3's AppBarKt is imported under the same simple
                // name; this branch uses the material version.
                return androidx.compose.material.AppBarKt.e(slot, composer, changed);
            case 7:
                return BottomSheetScaffoldKt.j(slot, composer, changed);
            case 8:
                return CardKt.c(slot, composer, changed);
            case 9:
                return CardKt.b(slot, composer, changed);
            case 10:
                return DrawerKt.h(slot, composer, changed);
            case 11:
                return DrawerKt.k(slot, composer, changed);
            case 12:
                return FloatingActionButtonKt.y(slot, composer, changed);
            case 13:
                return FloatingActionButtonKt.B(slot, composer, changed);
            case 14:
                return FloatingActionButtonKt.s(slot, composer, changed);
            case 15:
                return FloatingActionButtonKt.z(slot, composer, changed);
            case 16:
                return FlowLayoutKt.b(slot, composer, changed);
            case 17:
                return FlowLayoutKt.a(slot, composer, changed);
            case 18:
                return ModalBottomSheetKt.b(slot, composer, changed);
            case 19:
                return ScaffoldKt.a(slot, composer, changed);
            default:
                return SearchBarKt.f(slot, composer, changed);
        }
    }
}
