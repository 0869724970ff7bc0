/*
 * Forwards one argument, together with a captured Density and MutableState, to a selection helper
 * chosen by kind. Kinds 0 and 1 go to SelectionManager_androidKt, and kind 2 and every other value
 * go to TextFieldSelectionManager_androidKt.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function1 {
    public final Density density;
    public final MutableState selectionState;
    public final int kind;

    public SelectionLambda(Density density, MutableState mutableState, int kind) {
        this.kind = kind;
        this.density = density;
        this.selectionState = mutableState;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        MutableState mutableState = this.selectionState;
        Density density = this.density;
        // The argument type depends on kind. Kind 0 and the default case expect a DpSize, and
        // kinds 1 and 2 expect a Function0. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return SelectionManager_androidKt.b(density, mutableState, (DpSize) arg);
            case 1:
                return SelectionManager_androidKt.j(density, mutableState, (Function0) arg);
            case 2:
                return TextFieldSelectionManager_androidKt.j(density, mutableState, (Function0) arg);
            default:
                return TextFieldSelectionManager_androidKt.f(density, mutableState, (DpSize) arg);
        }
    }
}
