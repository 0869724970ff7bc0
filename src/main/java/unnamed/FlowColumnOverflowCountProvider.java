/*
 * Supplies an int from a FlowColumnOverflowScopeImpl on demand. Kind 0 reads
 * FlowColumnOverflowScopeImpl.b and any other kind reads .a. The result is boxed as an Integer
 * because Function0 returns an Object, and each call reads the scope again instead of caching.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowColumnOverflowCountProvider implements Function0 {
    public final int kind;
    public final FlowColumnOverflowScopeImpl scope;

    public FlowColumnOverflowCountProvider(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int i) {
        this.kind = i;
        this.scope = flowColumnOverflowScopeImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        switch (this.kind) {
            case 0:
                i = FlowColumnOverflowScopeImpl.b(this.scope);
                break;
            default:
                i = FlowColumnOverflowScopeImpl.a(this.scope);
                break;
        }
        return Integer.valueOf(i);
    }
}
