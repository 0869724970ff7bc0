/*
 * Wraps a sheet state and a coroutine scope into a no-argument callback whose kind picks the
 * bottom sheet helper it forwards to, returning that helper's result.
 */
package unnamed;

import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetAction implements Function0 {
    public final int kind;
    public final SheetState sheetState;
    public final CoroutineScope scope;

    @Override
    public final Object invoke() {
        SheetState state = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        // Kind 0 alone goes to the plain bottom sheet helper; kinds 1, 2 and 3 and any other value
        // go to scaffold helpers, each given the same state and scope.
        switch(this.kind) {
            case 2:
                return BottomSheetScaffoldKt.d(state, coroutineScope);
            case 1:
                return BottomSheetScaffoldKt.h(state, coroutineScope);
            case 0:
                return BottomSheetKt.q(state, coroutineScope);
            case 3:
                return BottomSheetScaffoldKt.p(state, coroutineScope);
            default:
                return BottomSheetScaffoldKt.g(state, coroutineScope);
        }
    }

    public BottomSheetAction(SheetState state, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.sheetState = state;
        this.scope = scope;
    }
}
