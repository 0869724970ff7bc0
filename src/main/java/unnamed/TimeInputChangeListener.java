/*
 * Adapts a TextFieldValue change to one of two TimePickerKt methods, passing each the same stored
 * picker state, Ref, error handler and two state holders, followed by the new value. The kind
 * chosen at construction picks the target, and its result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.TimeInputErrorHandler;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.node.Ref;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TimeInputChangeListener implements Function1 {
    public final int kind;
    public final TimePickerState timePickerState;
    public final Ref ref;
    public final TimeInputErrorHandler errorHandler;
    public final MutableState mutableState;
    public final State state;

    public TimeInputChangeListener(TimePickerState timePickerState, Ref ref, TimeInputErrorHandler errorHandler, MutableState mutableState, State state, int i) {
        this.kind = i;
        this.timePickerState = timePickerState;
        this.ref = ref;
        this.errorHandler = errorHandler;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls TimePickerKt.I; every other value, not just 1, calls TimePickerKt.v.
        switch (this.kind) {
            case 0:
                return TimePickerKt.I(this.timePickerState, this.ref, this.errorHandler, this.mutableState, this.state, (TextFieldValue) obj);
            default:
                return TimePickerKt.v(this.timePickerState, this.ref, this.errorHandler, this.mutableState, this.state, (TextFieldValue) obj);
        }
    }
}
