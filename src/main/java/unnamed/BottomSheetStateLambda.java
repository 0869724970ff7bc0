/*
 * Zero-argument callback that evaluates one of two BottomSheetScaffoldKt helpers against the
 * captured sheet state and coroutine scope, picked by branchIndex, and returns the boolean result
 * boxed as a Boolean.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetStateLambda implements Function0 {
    public final BottomSheetState sheetState;
    public final CoroutineScope scope;
    public final int branchIndex;

    public BottomSheetStateLambda(final BottomSheetState sheetState, final CoroutineScope scope, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        boolean b;
        // Index 0 selects k; every other value, negatives included, selects f.
        switch (this.branchIndex) {
            default:
                b = BottomSheetScaffoldKt.f(this.sheetState, this.scope);
                return b;
            case 0:
                b = BottomSheetScaffoldKt.k(this.sheetState, this.scope);
                return b;
        }
    }
}
