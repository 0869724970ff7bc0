/*
 * Turns a Float into a boxed boolean through one of two SliderKt functions that both take the
 * stored range and RangeSliderState. Mode 0 uses SliderKt.f, and any other mode uses SliderKt.k.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderValueChange implements Function1 {
    public final int mode;
    public final ClosedFloatingPointRange closedFloatingPointRange;
    public final RangeSliderState rangeSliderState;

    public RangeSliderValueChange(ClosedFloatingPointRange closedFloatingPointRange,
            RangeSliderState rangeSliderState, int mode) {
        this.mode = mode;
        this.closedFloatingPointRange = closedFloatingPointRange;
        this.rangeSliderState = rangeSliderState;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean b;
        if (this.mode != 0) {
            // o must be a non-null Float, since floatValue unboxes it; b is autoboxed as the
            // Function1 result.
            b = SliderKt.k(this.closedFloatingPointRange, this.rangeSliderState, ((Float)o).floatValue());
        }
        else {
            b = SliderKt.f(this.closedFloatingPointRange, this.rangeSliderState, ((Float)o).floatValue());
        }
        return b;
    }
}
