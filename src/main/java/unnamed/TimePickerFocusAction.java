/*
 * Adapts a time picker state into single-argument callbacks for keyboard actions, focus changes
 * and focus properties, with kind picking the TimePickerKt helper.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class TimePickerFocusAction implements Function1 {
    public final int kind;
    public final TimePickerState state;

    @Override
    public final Object invoke(Object argument) {
        TimePickerState pickerState = this.state;
        // The argument type depends on kind: kinds 5 and 4 expect a KeyboardActionScope, kind 2
        // FocusProperties, and kinds 3, 1 and any other value a FocusState; a wrong pairing throws
        // ClassCastException.
        switch(this.kind) {
            case 5:
                return TimePickerKt.i0(pickerState, ((KeyboardActionScope)argument));
            case 4:
                return TimePickerKt.f(pickerState, ((KeyboardActionScope)argument));
            case 3:
                return TimePickerKt.S(pickerState, ((FocusState)argument));
            case 2:
                return TimePickerKt.y0(pickerState, ((FocusProperties)argument));
            case 1:
                return TimePickerKt.U(pickerState, ((FocusState)argument));
            default:
                return TimePickerKt.H(pickerState, ((FocusState)argument));
        }
    }

    public TimePickerFocusAction(TimePickerState state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
