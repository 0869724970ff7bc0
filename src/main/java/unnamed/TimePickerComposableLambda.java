/*
 * Stores the arguments of one of two TimePickerKt functions so they can run again with a Composer
 * and an integer. Both modes call their target with the same argument order: state, shapes,
 * modifier, colors, then the three stored ints. The two constructors take those arguments in
 * different orders, so each must keep assigning them to the fields invoke reads.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerComposableLambda implements Function2 {
    public final int mode;
    public final TimePickerColors $colors;
    /**
     * This field and $currentTime are forwarded as the fifth and sixth arguments in both modes.
     */
    public final int $currentEvent;
    public final int $currentTime;
    public final int $changed;
    public final Modifier $modifier;
    public final TimePickerShapes $shapes;
    public final TimePickerState $state;

    /**
     * Mode 0's parameter order already matches the call order in invoke.
     */
    public TimePickerComposableLambda(TimePickerState timePickerState, TimePickerShapes timePickerShapes, Modifier modifier, TimePickerColors timePickerColors, int i, int i2, int i3) {
        this.mode = 0;
        this.$state = timePickerState;
        this.$shapes = timePickerShapes;
        this.$modifier = modifier;
        this.$colors = timePickerColors;
        this.$currentEvent = i;
        this.$currentTime = i2;
        this.$changed = i3;
    }

    /**
     * Mode 1 receives shapes after the first int, but it is stored in $shapes and still passed
     * second in invoke, as in mode 0.
     */
    public TimePickerComposableLambda(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int i, TimePickerShapes timePickerShapes, int i2, int i3) {
        this.mode = 1;
        this.$state = timePickerState;
        this.$modifier = modifier;
        this.$colors = timePickerColors;
        this.$currentEvent = i;
        this.$shapes = timePickerShapes;
        this.$currentTime = i2;
        this.$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TimePickerKt.V(this.$state, this.$shapes, this.$modifier, this.$colors, this.$currentEvent, this.$currentTime, this.$changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return TimePickerKt.z(this.$state, this.$shapes, this.$modifier, this.$colors, this.$currentEvent, this.$currentTime, this.$changed, composer2, intValue2);
        }
    }
}
