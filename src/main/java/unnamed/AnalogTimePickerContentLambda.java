/*
 * Holds the arguments of one analog time picker composable call so Compose can run it later as a
 * two-argument function of a Composer and an Integer. The constructor captures the state,
 * modifier, colors, enabled flag, shapes and two int flag words. invoke forwards all of them, plus
 * the Composer and the unboxed int, to one of two TimePickerKt functions picked by kind.
 */
package unnamed;

import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class AnalogTimePickerContentLambda implements Function2 {
    /**
     * Selects the target in invoke: 0 calls TimePickerKt.E and every other value calls
     * TimePickerKt.t, so kind 1 and kind 7 behave the same.
     */
    public final int kind;
    public final AnalogTimePickerState state;
    public final Modifier modifier;
    public final TimePickerColors colors;
    public final boolean enabled;
    public final TimePickerShapes shapes;
    public final int flagsA;
    public final int flagsB;

    public AnalogTimePickerContentLambda(AnalogTimePickerState analogTimePickerState, Modifier modifier, TimePickerColors timePickerColors, boolean z, TimePickerShapes timePickerShapes, int i, int i2, int i3) {
        this.kind = i3;
        this.state = analogTimePickerState;
        this.modifier = modifier;
        this.colors = timePickerColors;
        this.enabled = z;
        this.shapes = timePickerShapes;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Object E;
        Object t;
        int i = this.kind;
        TimePickerColors timePickerColors = this.colors;
        int i2 = this.flagsB;
        int i3 = this.flagsA;
        TimePickerShapes timePickerShapes = this.shapes;
        boolean z = this.enabled;
        Modifier modifier = this.modifier;
        AnalogTimePickerState analogTimePickerState = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // flagsA is passed before flagsB, matching the constructor's i then i2 order;
                // swapping them would hand each callee the other flag word.
                E = TimePickerKt.E(analogTimePickerState, modifier, timePickerColors, z, timePickerShapes, i3, i2, composer, intValue);
                return E;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                t = TimePickerKt.t(analogTimePickerState, modifier, timePickerColors, z, timePickerShapes, i3, i2, composer2, intValue2);
                return t;
        }
    }
}
