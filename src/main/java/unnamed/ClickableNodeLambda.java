/*
 * Zero-argument function bound to one clickable node; invoking it calls AbstractClickableNode.b on
 * the node for kind 0 or c for any other kind and returns that helper's result.
 */
package unnamed;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

public final class ClickableNodeLambda implements Function0 {
    public final AbstractClickableNode node;
    public final int kind;

    public ClickableNodeLambda(AbstractClickableNode abstractClickableNode, int index) {
        this.kind = index;
        this.node = abstractClickableNode;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negative values included, takes the c branch.
        switch (this.kind) {
            case 0:
                return AbstractClickableNode.b(this.node);
            default:
                return AbstractClickableNode.c(this.node);
        }
    }
}
