/*
 * Two one-argument callbacks share one captured object. It is either a movable content reference
 * paired with nested movable content, or a single-subscription flow manager that gets the argument
 * without a cast.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs with the captured W.
public final class h implements Function1 {
    public final int V;
    public final Object W;

    public h(Object first, int selector) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        Object first = this.W;
        switch (this.V) {
            case 0:
                result = NestedContentMap.a((MovableContentStateReference) first, (NestedMovableContent) argument);
                break;
            default:
                // This branch passes the argument as a plain Object, so only case 0 requires a
                // particular argument type.
                result = SingleSubscriptionSnapshotFlowManager.b((SingleSubscriptionSnapshotFlowManager) first, argument);
                break;
        }
        return result;
    }
}
