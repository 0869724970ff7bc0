/*
 * A no-argument callback that passes a SheetState, a Function0 and a CoroutineScope to one of four
 * sheet helpers chosen by mode, returning that helper's result. The three-argument constructor
 * always sets mode 1. The four-argument constructor takes the mode explicitly and expects the
 * scope before the callback.
 */
package unnamed;

import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SheetActionInvoker implements Function0 {
    public final int mode;
    public final SheetState sheetState;
    public final Function0 onDismiss;
    public final CoroutineScope scope;

    public SheetActionInvoker(SheetState sheetState, Function0 onDismiss, CoroutineScope scope) {
        this.mode = 1;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int m = mode;
        Function0 ff = onDismiss;
        CoroutineScope sc = scope;
        SheetState ss = sheetState;
        // Modes 0 to 2 select BottomSheetKt.t, BottomSheetKt.u and ModalBottomSheetKt.j. Any other
        // value, such as 3 or -1, goes to ModalBottomSheetKt.c.
        switch (m) {
            case 0:
                return BottomSheetKt.t(ss, ff, sc);
            case 1:
                return BottomSheetKt.u(ss, ff, sc);
            case 2:
                return ModalBottomSheetKt.j(ss, ff, sc);
            default:
                return ModalBottomSheetKt.c(ss, ff, sc);
        }
    }

    public SheetActionInvoker(SheetState sheetState, CoroutineScope scope, Function0 onDismiss, int mode) {
        this.mode = mode;
        this.sheetState = sheetState;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }
}
