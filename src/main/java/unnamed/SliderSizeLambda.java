/*
 * One-argument callback that receives an IntSize and returns the result of a SliderKt call. It
 * forwards the size together with a captured enabled flag, Density, RangeSliderState and State. It
 * calls SliderKt.G when kind is 0 and SliderKt.t for any other kind. Both targets take the same
 * argument list, so kind only picks the function.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class SliderSizeLambda implements Function1 {
    public final int kind;

    public final boolean enabled;
    public final Density density;
    public final RangeSliderState rangeState;
    public final State state;

    public SliderSizeLambda(boolean flag, Density density, RangeSliderState rangeState, State state, int index) {
        this.kind = index;
        this.enabled = flag;
        this.density = density;
        this.rangeState = rangeState;
        this.state = state;
    }

    @Override  
    public final Object invoke(Object size) {
        switch(this.kind) {
            case 0: {
                return SliderKt.G(
                        this.enabled, this.density, this.rangeState, this.state,
                        ((IntSize)size));
            }
            default: {
                return SliderKt.t(
                        this.enabled, this.density, this.rangeState, this.state,
                        ((IntSize)size));
            }
        }
    }
}
