/*
 * Holds a date picker state and its colors and acts as a two-argument composable function that
 * takes a Composer and an int. caseIndex 0 forwards them to one DatePickerKt method, any other
 * value forwards them to another, and the chosen method's result is returned.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DatePickerContentFunction implements Function2 {
    public final int caseIndex;
    public final DatePickerColors colors;
    public final DatePickerState state;

    public DatePickerContentFunction(DatePickerState datePickerState, DatePickerColors datePickerColors, int i) {
        this.caseIndex = i;
        this.state = datePickerState;
        this.colors = datePickerColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        DatePickerColors datePickerColors = this.colors;
        DatePickerState datePickerState = this.state;
        Composer composer = (Composer) obj;
        // Unboxing obj2 throws NullPointerException if it is null and ClassCastException if it is
        // not an Integer.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return DatePickerKt.k(datePickerState, datePickerColors, composer, intValue);
            default:
                return DatePickerKt.a0(datePickerState, datePickerColors, composer, intValue);
        }
    }
}
