/*
 * Adapts a DatePickerState into a one-argument callback. The callback forwards its argument,
 * together with the state, to one of three DatePickerKt functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DisplayMode;

import kotlin.jvm.functions.Function1;

public final class DatePickerCallback implements Function1 {
    public final DatePickerState state;
    public final int kind;

    public DatePickerCallback(DatePickerState datePickerState, int i) {
        this.kind = i;
        this.state = datePickerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 expects a DisplayMode and other kinds expect a Long; any other argument type
        // makes the cast throw.
        switch (this.kind) {
            case 0:
                return DatePickerKt.B(this.state, (DisplayMode) obj);
            case 1:
                return DatePickerKt.p(this.state, (Long) obj);
            default:
                return DatePickerKt.u(this.state, (Long) obj);
        }
    }
}
