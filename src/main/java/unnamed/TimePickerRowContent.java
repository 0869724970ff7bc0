/*
 * Composes one of two time picker row contents inside a RowScope as a three-argument Kotlin
 * function. The picker state and text style are captured. Invoke casts the row scope, Composer and
 * change-flag Integer it receives and forwards them, after the captured pair, to TimePickerKt.x0
 * for kind 0 or TimePickerKt.w0 for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

public final class TimePickerRowContent implements Function3 {

    /**
     * Selects which row content {@link #invoke} composes.
     */
    public final int kind;

    public final TimePickerState state;

    public final TextStyle style;

    public TimePickerRowContent(TimePickerState state, TextStyle style, int kind) {
        this.kind = kind;
        this.state = state;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object unitA;
        Object unitB;
        switch(this.kind) {
            case 0 -> {
                RowScope x0Row = (RowScope)scopeArg;
                Composer x0Composer = (Composer)composerArg;
                // Auto-unboxing throws NullPointerException if changedArg is null, and
                // ClassCastException if it is not an Integer.
                int x0Int = (Integer)changedArg;
                unitA = TimePickerKt.x0(this.state, this.style, x0Row, x0Composer, x0Int);
                return unitA;
            }
            default -> {
                RowScope w0Row = (RowScope)scopeArg;
                Composer w0Composer = (Composer)composerArg;
                int w0Int = (Integer)changedArg;
                unitB = TimePickerKt.w0(this.state, this.style, w0Row, w0Composer, w0Int);
                return unitB;
            }
        }
    }
}
