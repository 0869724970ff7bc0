/*
 * Defers a call on one NodeCoordinator behind a no-argument function. Kind 0 calls
 * NodeCoordinator.h and any other kind calls NodeCoordinator.l, each with the stored coordinator,
 * and the result is returned.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

import kotlin.jvm.functions.Function0;

public final class NodeCoordinatorGetter implements Function0 {
    public final NodeCoordinator coordinator;
    public final int kind;

    public NodeCoordinatorGetter(NodeCoordinator nodeCoordinator, int i) {
        this.kind = i;
        this.coordinator = nodeCoordinator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NodeCoordinator.h(this.coordinator);
            default:
                return NodeCoordinator.l(this.coordinator);
        }
    }
}
