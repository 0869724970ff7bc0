/*
 * One anchored draggable state is held for two zero-argument callbacks. Each callback passes that
 * state to a static helper from a different anchored-drag body and returns the result.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

// Shared lambda class; V selects which body runs with the captured state.
public final class c implements Function0 {
    public final int V;
    public final AnchoredDraggableState W;

    public c(AnchoredDraggableState anchoredDraggableState, int selector) {
        this.V = selector;
        this.W = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        AnchoredDraggableState anchoredDraggableState = this.W;
        // Only selector 0 reaches the first body, and every other value runs the second.
        switch (this.V) {
            case 0:
                result = AnchoredDraggableState$anchoredDrag$2.d(anchoredDraggableState);
                break;
            default:
                result = AnchoredDraggableState$anchoredDrag$4.d(anchoredDraggableState);
                break;
        }
        return result;
    }
}
