/*
 * A drag scope and its owner are combined into a callback that consumes drag delta events. The
 * same class covers two-dimensional dragging and scrollable dragging.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which drag body runs with the captured W and X.
public final class i implements Function1 {
    public final int V;
    public final Object W;
    public final Object X;

    public i(Object first, Object second, int selector) {
        this.V = selector;
        this.W = first;
        this.X = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        Object second = this.X;
        Object first = this.W;
        // In case 0, W is the drag scope and X the node. In the default case, W is the nested
        // scroll scope and X the scrolling logic, so constructor argument order matters.
        switch (this.V) {
            case 0:
                result = Draggable2DNode$drag$2.d((Drag2DScope) first, (Draggable2DNode) second, (DragEvent.DragDelta) argument);
                break;
            default:
                result = ScrollableNode$drag$2$1.d((NestedScrollScope) first, (ScrollingLogic) second, (DragEvent.DragDelta) argument);
                break;
        }
        return result;
    }
}
