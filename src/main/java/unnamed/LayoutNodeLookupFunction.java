/*
 * Defers one lookup on a captured LayoutNode until invoked as a no-argument function: kind 0
 * returns LayoutNode.d of the node and any other kind returns LookaheadScopeKt.e of it.
 */
package unnamed;

import androidx.compose.ui.layout.LookaheadScopeKt;
import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function0;

public final class LayoutNodeLookupFunction implements Function0 {
    public final int kind;
    public final LayoutNode layoutNode;

    public LayoutNodeLookupFunction(LayoutNode layoutNode, int i) {
        this.kind = i;
        this.layoutNode = layoutNode;
    }

    @Override 
    public final Object invoke() {
        int i = this.kind;
        LayoutNode layoutNode = this.layoutNode;
        switch (i) {
            case 0:
                return LayoutNode.d(layoutNode);
            default:
                Object e = LookaheadScopeKt.e(layoutNode);
                return e;
        }
    }
}
