/*
 * One captured object backs two one-argument callbacks. Either a nested scroll scope receives drag
 * deltas for two-dimensional scrolling, or a transformable node receives offsets.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs with the captured W.
public final class m implements Function1 {
    public final int V;
    public final Object W;

    public m(Object first, int selector) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        Object first = this.W;
        // Selector 0 is the scroll branch, and any other value is the transformable branch. W must
        // match whichever cast applies.
        switch (this.V) {
            case 0:
                result = Scrollable2DNode$drag$2$1.d((NestedScrollScope) first, (DragEvent.DragDelta) argument);
                break;
            default:
                result = TransformableNode.b((TransformableNode) first, (Offset) argument);
                break;
        }
        return result;
    }
}
