/*
 * Defers a call that takes a sheet state and three finite animation specs, so that it can run
 * later as a no-argument function. switching_field, taken from the last constructor argument,
 * selects BottomSheetKt.h for 0 and BottomSheetScaffoldKt.m for any other value. The callee's
 * result is returned as is.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetAnimationAction implements Function0 {
    public final int switching_field;
    public final SheetState sheetState;
    /**
     * The three specs are passed in constructor order, first to third, to whichever call runs.
     */
    public final FiniteAnimationSpec firstSpec;
    public final FiniteAnimationSpec secondSpec;
    public final FiniteAnimationSpec thirdSpec;

    public BottomSheetAnimationAction(SheetState sheetState, FiniteAnimationSpec finiteAnimationSpec, FiniteAnimationSpec finiteAnimationSpec2, FiniteAnimationSpec finiteAnimationSpec3, int i) {
        this.switching_field = i;
        this.sheetState = sheetState;
        this.firstSpec = finiteAnimationSpec;
        this.secondSpec = finiteAnimationSpec2;
        this.thirdSpec = finiteAnimationSpec3;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return BottomSheetKt.h(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
            default:
                return BottomSheetScaffoldKt.m(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
        }
    }
}
