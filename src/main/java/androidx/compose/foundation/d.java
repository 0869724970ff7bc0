/*
 * One Function0 class backs three zero-argument callbacks over a single captured node. The
 * selector fixed at construction decides which static helper receives the node.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

// Shared lambda class; V selects which body runs with the captured node.
public final class d implements Function0 {
    public final int V;
    public final Modifier.Node W;

    public d(int selector, Modifier.Node first) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Modifier.Node node = this.W;
        // Values 0 and 1 are matched, and 2 or any other value falls to the scrollable-area
        // branch.
        switch (this.V) {
            case 0:
                return CombinedClickableNode.e((CombinedClickableNode) node);
            case 1:
                return MarqueeModifierNode$runAnimation$2.d((MarqueeModifierNode) node);
            default:
                return ScrollableAreaNode.b((ScrollableAreaNode) node);
        }
    }
}
