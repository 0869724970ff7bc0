/*
 * Three-argument Kotlin function that forwards a captured enabled flag and SliderColors, plus a
 * slider state, a Composer and an int from its arguments, to one of eight SliderKt helpers chosen
 * by mode. Modes 0 and 3 and the default branch cast the first argument to RangeSliderState. Modes
 * 1, 2, 4, 5 and 6 cast it to SliderState. The state passed in must therefore match the mode, or
 * the cast throws.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderContentLambda implements Function3 {
    public final int mode;
    public final SliderColors colors;
    public final boolean enabled;

    /**
     * Mode comes first here; the colors come before enabled even though the fields are assigned in
     * the other order.
     */
    public SliderContentLambda(int i, SliderColors sliderColors, boolean z) {
        this.mode = i;
        this.enabled = z;
        this.colors = sliderColors;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        SliderColors sliderColors = this.colors;
        boolean z = this.enabled;
        // Values above 6 or below 0 reach the default branch and are treated as range sliders.
        switch (i) {
            case 0:
                // Each helper's return value is passed back unchanged as the result of invoke.
                return SliderKt.J(z, sliderColors, (RangeSliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SliderKt.I(z, sliderColors, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return SliderKt.T(z, sliderColors, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return SliderKt.N(z, sliderColors, (RangeSliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return SliderKt.e(z, sliderColors, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return SliderKt.V(z, sliderColors, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return SliderKt.j(z, sliderColors, (SliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SliderKt.C(z, sliderColors, (RangeSliderState) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
