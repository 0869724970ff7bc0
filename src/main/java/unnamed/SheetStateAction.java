/*
 * Wraps a SheetState in a no-argument action whose target is fixed by the variant. Variant 0 hands
 * the state to ModalBottomSheetKt.d, and any other value hands it to SheetState.b. The target's
 * result is returned unchanged.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class SheetStateAction implements Function0 {
    public final int variant;
    public final SheetState sheetState;

    public SheetStateAction(SheetState sheetState, int i) {
        this.variant = i;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        SheetState sheetState = this.sheetState;
        switch (i) {
            case 0:
                return ModalBottomSheetKt.d(sheetState);
            default:
                return SheetState.b(sheetState);
        }
    }
}
