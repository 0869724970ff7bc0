/*
 * As a no-argument function, runs one of a success dialog's handlers and then a second captured
 * action. Kind 0 calls onConfirm, and any other kind calls onDismiss.
 */
package unnamed;

import com.selretix.chanjing.ui.compose.dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionRunner implements Function0 {
    public final int kind;
    public final DialogState.Success dialogState;
    public final Function0 action;

    public DialogActionRunner(DialogState.Success success, Function0 action, int kind) {
        this.kind = kind;
        this.dialogState = success;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Function0 action = this.action;
        DialogState.Success success = this.dialogState;
        switch (this.kind) {
            case 0:
                success.getOnConfirm().invoke();
                // The captured action runs after the dialog's own handler, and only if that
                // handler returns without throwing; the dismiss branch below keeps the same order.
                action.invoke();
                return Unit.INSTANCE;
            default:
                success.getOnDismiss().invoke();
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
