/*
 * Binds a FlowLayoutOverflowState and a content lambda into a two-argument composable function for
 * flow layout overflow. On invoke it casts the arguments to a Composer and an int flag value, then
 * forwards them with the state and content to one of twelve companion helpers across four overflow
 * classes. The stored variant decides which helper is called, and that helper's result is
 * returned.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowOverflowInvoker implements Function2 {
    // Selects which overflow lambda body runs.
    public final int variant;
    public final Function3 content;
    public final FlowLayoutOverflowState overflowState;

    /**
     * The constructor takes the overflow state first and the content second, with the variant
     * last; invoke passes them back as state then content.
     */
    public FlowOverflowInvoker(FlowLayoutOverflowState flowLayoutOverflowState, Function3 function3, int i) {
        this.variant = i;
        this.overflowState = flowLayoutOverflowState;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function3 function3 = this.content;
        FlowLayoutOverflowState flowLayoutOverflowState = this.overflowState;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Variants come in blocks of three: 0 to 2 use the contextual flow column, 3 to 5 the
        // contextual flow row, 6 to 8 the flow column and 9 to 11 the flow row. Within each block
        // the three helpers differ, so a variant's number fixes exactly one helper.
        switch (i) {
            case 0:
                return ContextualFlowColumnOverflow.Companion.e(flowLayoutOverflowState, function3, composer, intValue);
            case 1:
                return ContextualFlowColumnOverflow.Companion.c(flowLayoutOverflowState, function3, composer, intValue);
            case 2:
                return ContextualFlowColumnOverflow.Companion.b(flowLayoutOverflowState, function3, composer, intValue);
            case 3:
                return ContextualFlowRowOverflow.Companion.f(flowLayoutOverflowState, function3, composer, intValue);
            case 4:
                return ContextualFlowRowOverflow.Companion.c(flowLayoutOverflowState, function3, composer, intValue);
            case 5:
                return ContextualFlowRowOverflow.Companion.d(flowLayoutOverflowState, function3, composer, intValue);
            case 6:
                return FlowColumnOverflow.Companion.b(flowLayoutOverflowState, function3, composer, intValue);
            case 7:
                return FlowColumnOverflow.Companion.a(flowLayoutOverflowState, function3, composer, intValue);
            case 8:
                return FlowColumnOverflow.Companion.c(flowLayoutOverflowState, function3, composer, intValue);
            case 9:
                return FlowRowOverflow.Companion.e(flowLayoutOverflowState, function3, composer, intValue);
            case 10:
                return FlowRowOverflow.Companion.c(flowLayoutOverflowState, function3, composer, intValue);
            // Any value not matched above, such as 11, 12 or -1, lands here, so an out-of-range
            // variant runs the last flow-row helper rather than failing.
            default:
                return FlowRowOverflow.Companion.b(flowLayoutOverflowState, function3, composer, intValue);
        }
    }
}
