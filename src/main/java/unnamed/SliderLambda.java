/*
 * Stores the arguments of a range slider call and replays them with a Composer and an Integer.
 * Kind 0 calls the Material 3 SliderKt.H and any other kind calls the Material SliderKt.o. colors
 * is kept as Object because the two libraries use different SliderColors types, and it is cast to
 * the type that matches the kind.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {
    /**
     * value is a range, not a single float, so both targets receive a start and an end position.
     */
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    /**
     * steps, changed and defaults are forwarded as given; this class does no checking of the range
     * or of the step count.
     */
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final Object colors;
    public final int changed;
    public final int defaults;
    public final int kind;

    /**
     * kind is the last parameter, after changed and defaults, even though it decides which
     * library's slider is called.
     */
    public SliderLambda(ClosedFloatingPointRange closedFloatingPointRange, Function1 function1, Modifier modifier, boolean z, ClosedFloatingPointRange closedFloatingPointRange2, int i, Function0 function0, Object obj, int i2, int i3, int i4) {
        this.kind = i4;
        this.value = closedFloatingPointRange;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.valueRange = closedFloatingPointRange2;
        this.steps = i;
        this.onValueChangeFinished = function0;
        this.colors = obj;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.colors;
        Function0 function0 = this.onValueChangeFinished;
        ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
        switch (i) {
            case 0:
                return SliderKt.H(this.value, this.onValueChange, this.modifier, this.enabled, closedFloatingPointRange, this.steps, function0, (SliderColors) obj3, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Uses the fully qualified Material SliderKt and SliderColors because the Material
                // 3 types of the same names are imported.
                return androidx.compose.material.SliderKt.o(this.value, this.onValueChange, this.modifier, this.enabled, closedFloatingPointRange, this.steps, function0, (androidx.compose.material.SliderColors) obj3, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
