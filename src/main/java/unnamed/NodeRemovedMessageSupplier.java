/*
 * Builds a message on each get() saying that the captured node is no longer in the graph. Both
 * branches format the same text, so caseIndex never changes the result.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class NodeRemovedMessageSupplier implements Supplier {
    public final Object node;
    public final int caseIndex;
    public NodeRemovedMessageSupplier(Object node, int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }
    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // %s uses the node's toString, and a null node prints as "null".
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.node);
            default:
                return String.format("Node %s that was used to generate this set is no longer in the graph.", this.node);
        }
    }
}
