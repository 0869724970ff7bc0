/*
 * Supplies semantics for a range slider as a Function1 over SemanticsPropertyReceiver. It captures
 * the enabled flag, the RangeSliderState and the value range, and hands them with the receiver to
 * one of two SliderKt functions.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderSemanticsLambda implements Function1 {
    public final int kind;

    public final boolean enabled;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange range;

    public SliderSemanticsLambda(boolean z10, RangeSliderState rangeSliderState, ClosedFloatingPointRange closedFloatingPointRange, int i) {
        this.kind = i;
        this.enabled = z10;
        this.state = rangeSliderState;
        this.range = closedFloatingPointRange;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls SliderKt.o, and any other kind calls SliderKt.b, each with the same
        // captured arguments and the cast receiver.
        switch (this.kind) {
            case 0:
                return SliderKt.o(this.enabled, this.state, this.range, (SemanticsPropertyReceiver) obj);
            default:
                return SliderKt.b(this.enabled, this.state, this.range, (SemanticsPropertyReceiver) obj);
        }
    }
}
