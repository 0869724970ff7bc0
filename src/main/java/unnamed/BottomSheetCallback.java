/*
 * Function1 that casts its single argument to Throwable and passes it, with the stored sheet state
 * and action, to one of three functions: variant 0 calls BottomSheetKt.r, 1 calls BottomSheetKt.n,
 * and any other value calls ModalBottomSheetKt.a. It returns whatever the chosen function returns.
 */
package unnamed;

import androidx.compose.material3.BottomSheetKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSheetCallback implements Function1 {
    public final int variant;
    public final Function0 action;
    public final SheetState sheetState;

    public BottomSheetCallback(SheetState sheetState, Function0 function0, int i) {
        this.variant = i;
        this.sheetState = sheetState;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        // The cast runs before the switch, so an argument that is not a Throwable fails in every
        // variant.
        Throwable th = (Throwable) argument;
        switch (this.variant) {
            case 0:
                return BottomSheetKt.r(this.sheetState, this.action, th);
            case 1:
                return BottomSheetKt.n(this.sheetState, this.action, th);
            default:
                return ModalBottomSheetKt.a(this.sheetState, this.action, th);
        }
    }
}
