/*
 * Defers one of seven TimePickerKt calls on a TimePickerState behind a no-argument function. Kinds
 * 0 to 5 each pick one call, and 6 or any other value calls r0. The call runs on each invoke
 * rather than at construction, and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;

import kotlin.jvm.functions.Function0;

public final class TimePickerStateLambda implements Function0 {
    public final int kind;
    public final TimePickerState $state;

    public TimePickerStateLambda(TimePickerState state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TimePickerKt.b0(this.$state);
            case 1:
                return TimePickerKt.W(this.$state);
            case 2:
                return TimePickerKt.q(this.$state);
            case 3:
                return TimePickerKt.F(this.$state);
            case 4:
                return TimePickerKt.j0(this.$state);
            case 5:
                return TimePickerKt.v0(this.$state);
            default:
                return TimePickerKt.r0(this.$state);
        }
    }
}
