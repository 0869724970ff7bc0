/*
 * Wraps a DateRangePickerState as a one-argument function whose kind decides how the single
 * argument is read: kind 0 casts it to DisplayMode, any other kind to Long, and both calls pass
 * the captured state first.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class DateRangePickerLambda2 implements Function1 {
    public final int kind;

    public final DateRangePickerState pickerState;

    public DateRangePickerLambda2(final DateRangePickerState pickerState, final int kind) {
        this.kind = kind;
        this.pickerState = pickerState;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.kind) {
            case 0:
                return DateRangePickerKt.u(this.pickerState, (DisplayMode) p0);
            default:
                return DateRangePickerKt.j(this.pickerState, (Long) p0);
        }
    }
}
