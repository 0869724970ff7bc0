/*
 * Per-placeable callback. It passes a captured FlowLayoutOverflowState and FlowLineMeasurePolicy,
 * together with the Placeable given to invoke, to one of two static FlowLayoutOverflowState
 * functions chosen by kind, and returns that function's result.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class OverflowLayoutLambda implements Function1 {
    public final FlowLayoutOverflowState overflowState;
    public final FlowLineMeasurePolicy linePolicy;
    public final int kind;

    public OverflowLayoutLambda(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int kind) {
        this.kind = kind;
        this.overflowState = flowLayoutOverflowState;
        this.linePolicy = flowLineMeasurePolicy;
    }

    @Override
    public final Object invoke(Object placeableArg) {
        int kind = this.kind;
        FlowLineMeasurePolicy flowLineMeasurePolicy = this.linePolicy;
        FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
        // The argument must be a Placeable, or this cast throws ClassCastException.
        Placeable placeable = (Placeable) placeableArg;
        // Kind 0 calls FlowLayoutOverflowState.b, and every other value calls
        // FlowLayoutOverflowState.a.
        switch (kind) {
            case 0:
                return FlowLayoutOverflowState.b(flowLayoutOverflowState, flowLineMeasurePolicy, placeable);
            default:
                return FlowLayoutOverflowState.a(flowLayoutOverflowState, flowLineMeasurePolicy, placeable);
        }
    }
}
