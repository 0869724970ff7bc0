/*
 * Binds an InsetsConsumingModifierNode to a one-argument function over TraversableNode values.
 * Kind 0 passes the node and the argument to InsetsConsumingModifierNode.c, any other kind passes
 * them to InsetsConsumingModifierNode.b, and invoke returns that result.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class InsetsConsumingLambda implements Function1 {
    public final int kind;
    public final InsetsConsumingModifierNode $node;

    public InsetsConsumingLambda(InsetsConsumingModifierNode node, int kind) {
        this.kind = kind;
        this.$node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so an argument that is not a TraversableNode fails
        // for every kind.
        TraversableNode traversableNode = (TraversableNode) obj;
        switch (this.kind) {
            case 0:
                return InsetsConsumingModifierNode.c(this.$node, traversableNode);
            default:
                return InsetsConsumingModifierNode.b(this.$node, traversableNode);
        }
    }
}
