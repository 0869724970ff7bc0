/*
 * One-argument function that treats its argument as a List and passes it, with a stored value
 * supplier and float range, to the a method of RangeSliderState.Companion for kind 0 or
 * SliderState.Companion for any other kind, returning that result.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderValueMapper implements Function1 {
    public final Function0 valueSupplier;
    public final ClosedFloatingPointRange range;
    public final int kind;

    public SliderValueMapper(Function0 function0, ClosedFloatingPointRange closedFloatingPointRange, int index) {
        this.kind = index;
        this.valueSupplier = function0;
        this.range = closedFloatingPointRange;
    }

    @Override
    public final Object invoke(Object pixels) {
        ClosedFloatingPointRange range1;
        // A non-List argument fails this cast with ClassCastException before either branch runs.
        List list = (List) pixels;
        switch (this.kind) {
            case 0:
                range1 = this.range;
                // Kind 0 is the only kind that goes to the range-slider mapping.
                return ((RangeSliderState.Companion) null).a(this.valueSupplier, range1, list);
            default:
                range1 = this.range;
                return ((SliderState.Companion) null).a(this.valueSupplier, range1, list);
        }
    }
}
