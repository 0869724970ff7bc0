/*
 * Callback for a text selection container that passes a SelectionState and a SelectionManager to
 * one of two SelectionContainerKt functions. The variant decides the expected argument: a
 * DisposableEffectScope in variant 0, a Selection otherwise.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class SelectionContainerEffect implements Function1 {
    public final int variant;
    public final SelectionManager manager;
    public final SelectionState state;

    public SelectionContainerEffect(SelectionState selectionState, SelectionManager selectionManager, int i) {
        this.variant = i;
        this.state = selectionState;
        this.manager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 calls i with the argument cast to DisposableEffectScope; any other value calls
        // b with it cast to Selection, and an argument of the wrong type makes the cast throw.
        switch (this.variant) {
            case 0:
                return SelectionContainerKt.i(this.state, this.manager, (DisposableEffectScope) obj);
            default:
                return SelectionContainerKt.b(this.state, this.manager, (Selection) obj);
        }
    }
}
