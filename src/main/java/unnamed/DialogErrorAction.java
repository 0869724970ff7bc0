/*
 * Wraps a DialogState.Error so that a dialog button first runs the error's own handler and then a
 * shared callback: index 0 runs onConfirm, and any other index runs onDismiss.
 */
package unnamed;

import com.selretix.chanjing.ui.compose.dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogErrorAction implements Function0 {
    public final int index;
    public final DialogState.Error error;
    public final Function0 callback;

    public DialogErrorAction(DialogState.Error error, Function0 callback, int index) {
        this.index = index;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.error.getOnConfirm().invoke();
                // The callback runs after the error's handler, so it sees any state that handler
                // changed.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.error.getOnDismiss().invoke();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
