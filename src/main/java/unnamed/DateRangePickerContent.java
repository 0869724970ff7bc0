/*
 * Binds a DateRangePickerState and its DatePickerColors into a two-argument composable function.
 * On invoke it casts the arguments to a Composer and an int and passes all four values to one of
 * two DateRangePickerKt functions chosen by variant, returning that function's result.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DateRangePickerContent implements Function2 {
    // Selects which of the two lambda bodies runs.
    public final int variant;
    public final DateRangePickerState state;
    public final DatePickerColors colors;

    /**
     * The constructor takes state, colors, then variant, and stores each unchanged.
     */
    public DateRangePickerContent(DateRangePickerState dateRangePickerState, DatePickerColors datePickerColors, int i) {
        this.variant = i;
        this.state = dateRangePickerState;
        this.colors = datePickerColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        DatePickerColors datePickerColors = this.colors;
        DateRangePickerState dateRangePickerState = this.state;
        Composer composer = (Composer) obj;
        // A null second argument fails here on unboxing, before either branch.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return DateRangePickerKt.s(dateRangePickerState, datePickerColors, composer, intValue);
            // Every variant other than 0 lands here, so no value is rejected.
            default:
                return DateRangePickerKt.t(dateRangePickerState, datePickerColors, composer, intValue);
        }
    }
}
