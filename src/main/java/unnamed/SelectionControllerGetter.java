/*
 * Function0 that, on each call, returns a value read from a SelectionController by one of four
 * static methods chosen by kind: 0 uses a, 1 uses d, 2 uses c and any other kind uses b. The
 * controller is fixed at construction.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerGetter implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionControllerGetter(SelectionController selectionController, int i) {
        this.kind = i;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionController.a(this.controller);
            case 1:
                return SelectionController.d(this.controller);
            case 2:
                return SelectionController.c(this.controller);
            default:
                return SelectionController.b(this.controller);
        }
    }
}
