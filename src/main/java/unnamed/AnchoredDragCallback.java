/*
 * Exposes four reads of one AnchoredDraggableState as a no-argument function chosen by caseId.
 * Cases 0 and 1 return the helper's result unchanged, while case 2 and the default box a float
 * result with Float.valueOf.
 */
package unnamed;

import androidx.compose.material.AnchoredDraggableState;
import androidx.compose.material.SwitchKt;

import kotlin.jvm.functions.Function0;

public final class AnchoredDragCallback implements Function0 {
    public final int caseId;
    public final AnchoredDraggableState state;

    public AnchoredDragCallback(AnchoredDraggableState anchoredDraggableState, int i10) {
        this.caseId = i10;
        this.state = anchoredDraggableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Float valueOf;
        switch (this.caseId) {
            case 0:
                return AnchoredDraggableState.a(this.state);
            case 1:
                return AnchoredDraggableState.f(this.state);
            case 2:
                valueOf = Float.valueOf(AnchoredDraggableState.e(this.state));
                return valueOf;
            // Any caseId other than 0, 1 or 2 reads the state through SwitchKt rather than
            // AnchoredDraggableState.
            default:
                valueOf = Float.valueOf(SwitchKt.e(this.state));
                return valueOf;
        }
    }
}
