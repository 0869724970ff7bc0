/*
 * Binds a ModalBottomSheetState and a CoroutineScope into a no-argument function that calls one of
 * four static ModalBottomSheetKt members chosen by type. Types 0 to 2 box their boolean results as
 * Boolean, while any other type returns h's result as is.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ModalBottomSheetAction implements Function0 {
    public final int type;
    public final ModalBottomSheetState state;
    public final CoroutineScope scope;

    public ModalBottomSheetAction(ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope, int i) {
        this.type = i;
        this.state = modalBottomSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(ModalBottomSheetKt.i(this.state, this.scope));
            case 1:
                return Boolean.valueOf(ModalBottomSheetKt.c(this.state, this.scope));
            case 2:
                return Boolean.valueOf(ModalBottomSheetKt.g(this.state, this.scope));
            default:
                // The default covers type 3 and every other unmatched value, so no type throws for
                // being out of range.
                return ModalBottomSheetKt.h(this.state, this.scope);
        }
    }
}
