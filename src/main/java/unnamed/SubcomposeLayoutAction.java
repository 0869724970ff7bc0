/*
 * Binds a SubcomposeLayoutState to one of three of its static callbacks, each taking a LayoutNode
 * first. Kind 0 expects a SubcomposeLayoutState second and calls b. Kind 1 expects a
 * CompositionContext and calls a, and any other kind expects a Function2 and calls c; the result
 * is returned as is.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.LayoutNode;

import kotlin.jvm.functions.Function2;

public final class SubcomposeLayoutAction implements Function2 {
    public final SubcomposeLayoutState subcomposeState;
    public final int kind;

    public SubcomposeLayoutAction(SubcomposeLayoutState subcomposeLayoutState, int i) {
        this.kind = i;
        this.subcomposeState = subcomposeLayoutState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return SubcomposeLayoutState.b(this.subcomposeState, (LayoutNode) obj, (SubcomposeLayoutState) obj2);
            case 1:
                return SubcomposeLayoutState.a(this.subcomposeState, (LayoutNode) obj, (CompositionContext) obj2);
            default:
                return SubcomposeLayoutState.c(this.subcomposeState, (LayoutNode) obj, (Function2) obj2);
        }
    }
}
