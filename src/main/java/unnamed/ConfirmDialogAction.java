/*
 * Runs one callback of a Confirm dialog state, then afterAction, and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.compose.dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogAction implements Function0 {
    /**
     * 0 runs onDismiss, 1 runs onCancel, and any other value runs onConfirm.
     */
    public final int variant;
    public final DialogState.Confirm confirm;
    public final Function0 afterAction;

    public ConfirmDialogAction(DialogState.Confirm confirm, Function0 afterAction, int variant) {
        this.variant = variant;
        this.confirm = confirm;
        this.afterAction = afterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The dialog callback runs before afterAction in every branch; if the callback throws,
            // afterAction is skipped.
            case 0:
                this.confirm.getOnDismiss().invoke();
                this.afterAction.invoke();
                return Unit.INSTANCE;
            case 1:
                this.confirm.getOnCancel().invoke();
                this.afterAction.invoke();
                return Unit.INSTANCE;
            default:
                this.confirm.getOnConfirm().invoke();
                this.afterAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
