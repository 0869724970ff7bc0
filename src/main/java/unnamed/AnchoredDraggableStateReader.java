/*
 * Wraps an AnchoredDraggableState as a no-argument function whose result comes from one of two
 * static AnchoredDraggableState helpers, picked by kind; the state is read each time invoke runs.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;

public final class AnchoredDraggableStateReader implements Function0 {
    public final int kind;
    public final AnchoredDraggableState state;

    public AnchoredDraggableStateReader(AnchoredDraggableState anchoredDraggableState, int i) {
        this.kind = i;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        AnchoredDraggableState anchoredDraggableState = this.state;
        switch (i) {
            case 0:
                return AnchoredDraggableState.a(anchoredDraggableState);
            // Every kind other than 0, including negatives, takes this branch.
            default:
                return AnchoredDraggableState.d(anchoredDraggableState);
        }
    }
}
