/*
 * Wraps a BackwardsCompatNode as a no-argument function that forwards to the node's static b or c,
 * picked by the stored variant.
 */
package unnamed;

import androidx.compose.ui.node.BackwardsCompatNode;

import kotlin.jvm.functions.Function0;

public final class BackwardsCompatLambda implements Function0 {
    public final int variant;
    public final BackwardsCompatNode node;

    public BackwardsCompatLambda(BackwardsCompatNode backwardsCompatNode, int i) {
        this.variant = i;
        this.node = backwardsCompatNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BackwardsCompatNode.b(this.node);
            // Any variant other than 0 calls c.
            default:
                return BackwardsCompatNode.c(this.node);
        }
    }
}
