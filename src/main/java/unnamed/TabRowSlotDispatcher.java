/*
 * Adapts two Function2 slots and one Function3 slot into a single Function2 whose role the kind
 * picks. Kinds 3 and 4 receive a SubcomposeMeasureScope and Constraints, so they act as a measure
 * step. Every other kind receives a Composer and Integer flags and passes them on with the slots.
 * Kinds 3 and 5 target the androidx.compose.material TabRowKt; the rest target material3 files.
 */
package unnamed;

import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TabRowKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowSlotDispatcher implements Function2 {
    public final int kind;
    public final Function2 first;
    public final Function2 second;
    public final Function3 content;

    /**
     * Both constructors fill the same four fields. This one takes the two Function2 slots before
     * the Function3.
     */
    public TabRowSlotDispatcher(Function2 function21, Function2 function22, Function3 function3, int i) {
        this.kind = i;
        this.first = function21;
        this.second = function22;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.second;
        Function2 function22 = this.first;
        Function3 function3 = this.content;
        // obj and obj2 are cast only inside the branch taken. A kind paired with the wrong
        // argument types fails with ClassCastException, and a null Integer fails on intValue.
        switch (i) {
            case 0:
                return DatePickerDialog_androidKt.a(function22, function2, function3, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return TabRowKt.f(function22, function2, function3, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TabRowKt.l(function22, function2, function3, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return androidx.compose.material.TabRowKt.l(function22, function2, function3, (SubcomposeMeasureScope) obj, (Constraints) obj2);
            case 4:
                return TabRowKt.d(function22, function2, function3, (SubcomposeMeasureScope) obj, (Constraints) obj2);
            case 5:
                return androidx.compose.material.TabRowKt.c(function22, function2, function3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TimePickerDialogKt.d(function22, function2, function3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Same fields as the other constructor, but with the Function3 given first. The differing
     * parameter types let overload resolution choose between the two.
     */
    public TabRowSlotDispatcher(Function3 function3, Function2 function21, Function2 function22, int i) {
        this.kind = i;
        this.content = function3;
        this.first = function21;
        this.second = function22;
    }
}
