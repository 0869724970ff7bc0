/*
 * Wraps a RangeSliderState as a one-argument function whose expected argument type depends on
 * caseId. Case 0 takes a Boolean for a RangeSliderState helper, case 1 takes a SliderRange for
 * SliderKt.P, and any other value takes a SliderRange for SliderKt.A. A wrongly typed argument
 * fails its cast.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;

import kotlin.jvm.functions.Function1;

public final class RangeSliderCallback implements Function1 {
    public final int caseId;
    public final RangeSliderState state;

    public RangeSliderCallback(RangeSliderState rangeSliderState, int i10) {
        this.caseId = i10;
        this.state = rangeSliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return RangeSliderState.a(this.state, (Boolean) obj);
            case 1:
                return SliderKt.P(this.state, (SliderRange) obj);
            default:
                return SliderKt.A(this.state, (SliderRange) obj);
        }
    }
}
