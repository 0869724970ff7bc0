/*
 * Stores a TimePickerState with its colors, shapes and two flag ints. When invoked with a Composer
 * and an Integer, it forwards them all to one of three TimePickerKt functions picked by the
 * variant.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final int variant;
    public final TimePickerState state;
    public final TimePickerColors colors;
    public final TimePickerShapes shapes;
    /**
     * changedFlags and defaultFlags are passed through untouched to the chosen function.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public TimePickerContent(TimePickerState timePickerState, TimePickerColors timePickerColors, TimePickerShapes timePickerShapes, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.state = timePickerState;
        this.colors = timePickerColors;
        this.shapes = timePickerShapes;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls TimePickerKt.Z, variant 1 calls T and every other value calls q0. The
        // arguments and their order are identical in all three, so the variant alone decides the
        // target.
        switch (this.variant) {
            case 0:
                return TimePickerKt.Z(this.state, this.colors, this.shapes, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            case 1:
                return TimePickerKt.T(this.state, this.colors, this.shapes, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
            default:
                return TimePickerKt.q0(this.state, this.colors, this.shapes, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
