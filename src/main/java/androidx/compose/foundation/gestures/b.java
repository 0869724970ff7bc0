/*
 * An anchored draggable node and its drag scope are carried into a one-argument callback. One
 * class serves two drag handlers that differ only in the argument's type.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which drag body runs with the captured node and scope.
public final class b implements Function1 {
    public final int V;
    public final AnchoredDraggableNode W;
    public final AnchoredDragScope X;

    public b(AnchoredDraggableNode anchoredDraggableNode, AnchoredDragScope anchoredDragScope, int selector) {
        this.V = selector;
        this.W = anchoredDraggableNode;
        this.X = anchoredDragScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        // Selector 0 treats the argument as an Offset, and any other value treats it as a drag
        // delta. Both branches call the same drag helper class with node and scope first.
        switch (this.V) {
            case 0:
                result = AnchoredDraggableNode$drag$2.d(this.W, this.X, (Offset) argument);
                break;
            default:
                result = AnchoredDraggableNode$drag$2.i(this.W, this.X, (DragEvent.DragDelta) argument);
                break;
        }
        return result;
    }
}
