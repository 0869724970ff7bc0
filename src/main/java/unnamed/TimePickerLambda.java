/*
 * Stores a time-picker state, shapes, modifier, colors and two ints. When invoked with a Composer
 * and an Integer, it replays them into one of four TimePickerKt calls chosen by kind. All four
 * calls take the same argument order, so only the constructors differ. Two constructors fix kind
 * at 0 or 1 and reorder their parameters into the same fields. The seven-argument one takes kind
 * from the caller.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    /**
     * 0, 1 and 2 each map to a distinct call; any other value, 3 included, goes to TimePickerKt.c.
     */
    public final int kind;
    public final Modifier modifier;
    public final TimePickerState state;
    public final TimePickerColors colors;
    public final TimePickerShapes shapes;
    public final int firstInt;
    public final int secondInt;

    /**
     * Sets kind 0.
     */
    public TimePickerLambda(TimePickerState state, TimePickerShapes shapes, Modifier modifier, TimePickerColors colors, int firstInt, int secondInt) {
        this.kind = 0;
        this.state = state;
        this.shapes = shapes;
        this.modifier = modifier;
        this.colors = colors;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Kind is taken as passed; the parameter names do not match the fields, but the values map by
     * position into the same slots the other constructors fill.
     */
    public TimePickerLambda(TimePickerState colorScheme, TimePickerShapes customColorPicker, Modifier modifier, TimePickerColors customColor, int streamId, int height, int kind) {
        this.kind = kind;
        this.state = colorScheme;
        this.shapes = customColorPicker;
        this.modifier = modifier;
        this.colors = customColor;
        this.firstInt = streamId;
        this.secondInt = height;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // The Integer argument is passed straight through as the last parameter, as in
                // every branch.
                return TimePickerKt.g(this.state, this.shapes, this.modifier, this.colors, this.firstInt, this.secondInt, composer, changed);
            case 1:
                Composer composer2 = (Composer) first;
                int changed2 = ((Integer) second).intValue();
                return TimePickerKt.A0(this.state, this.shapes, this.modifier, this.colors, this.firstInt, this.secondInt, composer2, changed2);
            case 2:
                Composer composer3 = (Composer) first;
                int changed3 = ((Integer) second).intValue();
                return TimePickerKt.l(this.state, this.shapes, this.modifier, this.colors, this.firstInt, this.secondInt, composer3, changed3);
            default:
                Composer composer4 = (Composer) first;
                int changed4 = ((Integer) second).intValue();
                return TimePickerKt.c(this.state, this.shapes, this.modifier, this.colors, this.firstInt, this.secondInt, composer4, changed4);
        }
    }

    /**
     * Sets kind 1 and takes modifier and colors first, yet stores them in the shared fields, so
     * invoke still passes them in the common order.
     */
    public TimePickerLambda(Modifier modifier, TimePickerColors colors, TimePickerState state, TimePickerShapes shapes, int content, int lineBottomMargin) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = colors;
        this.state = state;
        this.shapes = shapes;
        this.firstInt = content;
        this.secondInt = lineBottomMargin;
    }
}
