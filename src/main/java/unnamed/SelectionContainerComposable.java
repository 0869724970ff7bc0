/*
 * Defers a selection-container call until Compose supplies a Composer and a boxed int, capturing a
 * SelectionManager, a SelectionRegistrarImpl and a content lambda. The constructor used sets the
 * mode: the registrar-first form gives 0 and calls SelectionContainerKt.n, and the manager-first
 * form gives 1 and calls SelectionContainerKt.h. Both calls receive manager, registrar and content
 * in the same order, whatever order the constructor took them in.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerComposable implements Function2 {

    public final int mode;
    public final SelectionManager manager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    public SelectionContainerComposable(SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2, SelectionManager selectionManager) {
        this.mode = 0;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
        this.manager = selectionManager;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The cast and unboxing happen before the switch, so a null or non-Integer flag argument
        // throws in either mode.
        int intValue = ((Integer) changedArg).intValue();
        SelectionManager selectionManager = this.manager;
        Function2 function2 = this.content;
        SelectionRegistrarImpl selectionRegistrarImpl = this.registrar;
        switch (this.mode) {
            case 0:
                return SelectionContainerKt.n(selectionManager, selectionRegistrarImpl, function2, composer, intValue);
            default:
                return SelectionContainerKt.h(selectionManager, selectionRegistrarImpl, function2, composer, intValue);
        }
    }

    public SelectionContainerComposable(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2) {
        this.mode = 1;
        this.manager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
    }
}
