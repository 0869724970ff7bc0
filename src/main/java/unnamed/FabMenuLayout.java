/*
 * A three-argument callback that holds a Function1 and a Function0. It passes them, with the
 * invoke arguments cast according to kind, to one of three static helpers. Kinds 0 and other act
 * as measure blocks taking MeasureScope, Measurable and Constraints. Kind 1 is a composable
 * modifier block taking Modifier, Composer and Integer.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.ToggleFloatingActionButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FabMenuLayout implements Function3 {
    public final int kind;
    public final Function1 onSelect;
    public final Function0 onClick;

    public FabMenuLayout(Function0 function0, Function1 function1) {
        // This shorter constructor fixes kind to 1. It reorders its arguments into the main
        // constructor's order: kind, Function1, Function0.
        this(1, function1, function0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                return FloatingActionButtonMenuKt.p(this.onSelect, this.onClick, measureScope, measurable, constraints);
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // This branch passes onClick before onSelect, the reverse of the two measure
                // branches.
                return SelectionMagnifierKt.a(this.onClick, this.onSelect, modifier, composer, intValue);
            // Any kind other than 0 or 1 lands here, in ToggleFloatingActionButtonDefaults.
            default:
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                Constraints constraints2 = (Constraints) obj3;
                return ToggleFloatingActionButtonDefaults.f(this.onSelect, this.onClick, measureScope2, measurable2, constraints2);
        }
    }

    public FabMenuLayout(int i, Function1 function1, Function0 function0) {
        this.kind = i;
        this.onSelect = function1;
        this.onClick = function0;
    }
}
