/*
 * Wraps one SelectionManager as a no-argument callback and passes it to one of twelve static
 * functions chosen by mode. Modes 0 and 1 use SelectionContainerKt, 2 to 6 use SelectionManager, 7
 * and 8 use SelectionManagerKt, and 9 and above use SelectionManager_androidKt. The chosen
 * function's result is returned unchanged, so what invoke yields depends on the mode.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction2 implements Function0 {
    public final SelectionManager manager;
    public final int mode;

    public SelectionManagerAction2(SelectionManager selectionManager, int i) {
        this.mode = i;
        this.manager = selectionManager;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        SelectionManager selectionManager = this.manager;
        // Any mode below 0 or above 10 falls to SelectionManager_androidKt.a through default. New
        // targets therefore need explicit cases, and existing numbers must stay put.
        switch (i) {
            case 0:
                return SelectionContainerKt.l(selectionManager);
            case 1:
                return SelectionContainerKt.d(selectionManager);
            case 2:
                return SelectionManager.p(selectionManager);
            case 3:
                return SelectionManager.l(selectionManager);
            case 4:
                return SelectionManager.o(selectionManager);
            case 5:
                return SelectionManager.a(selectionManager);
            case 6:
                return SelectionManager.e(selectionManager);
            case 7:
                return SelectionManagerKt.c(selectionManager);
            case 8:
                return SelectionManagerKt.a(selectionManager);
            case 9:
                return SelectionManager_androidKt.i(selectionManager);
            case 10:
                return SelectionManager_androidKt.g(selectionManager);
            default:
                return SelectionManager_androidKt.a(selectionManager);
        }
    }
}
