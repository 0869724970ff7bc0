/*
 * A two-argument observer receives a set of changed objects and a snapshot. It passes both, with
 * the captured owner, to one of three handlers: a multi-subscription flow manager, the recomposer
 * runner, or a single-subscription flow manager.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;

// Shared lambda class; V selects which apply-observer body runs with the captured W.
public final class g implements Function2 {
    public final int V;
    public final Object W;

    public g(Object first, int selector) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changed, Object snapshot) {
        Object result;
        Object first = this.W;
        // W must be a multi-subscription manager for 0, a recomposer for 1, and a
        // single-subscription manager otherwise. All three branches cast the first argument to Set
        // and the second to Snapshot.
        switch (this.V) {
            case 0:
                result = MultiSubscriptionSnapshotFlowManager.c((MultiSubscriptionSnapshotFlowManager) first, (Set) changed, (Snapshot) snapshot);
                break;
            case 1:
                result = Recomposer$recompositionRunner$2.d((Recomposer) first, (Set) changed, (Snapshot) snapshot);
                break;
            default:
                result = SingleSubscriptionSnapshotFlowManager.a((SingleSubscriptionSnapshotFlowManager) first, (Set) changed, (Snapshot) snapshot);
                break;
        }
        return result;
    }
}
