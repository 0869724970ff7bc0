/*
 * Wraps a flow-row overflow scope in a no-argument callback that, when invoked, runs one of two
 * scope operations chosen by kind: 0 selects one, any other value selects the other.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowRowOverflowFunction implements Function0 {
    public final int kind;
    public final FlowRowOverflowScopeImpl overflowScope;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlowRowOverflowScopeImpl.b(this.overflowScope);
            default:
                return FlowRowOverflowScopeImpl.a(this.overflowScope);
        }
    }

    public FlowRowOverflowFunction(FlowRowOverflowScopeImpl flowRowOverflowScopeImpl, int kind) {
        this.kind = kind;
        this.overflowScope = flowRowOverflowScopeImpl;
    }
}
