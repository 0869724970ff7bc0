/*
 * Turns a press on a DialogState.Alert button into a no-argument callback. The mode decides
 * whether the alert's confirm handler or its dismiss handler runs, and onDone runs after it in
 * both cases.
 */
package unnamed;

import com.selretix.chanjing.ui.compose.dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertButtonAction implements Function0 {
    // 0: confirm, otherwise: dismiss
    public final int mode;
    public final DialogState.Alert alert;
    public final Function0<Unit> onDone;

    public AlertButtonAction(DialogState.Alert alert, Function0<Unit> onDone, int mode) {
        this.mode = mode;
        this.alert = alert;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.alert.getOnConfirm().invoke();
                // onDone runs only after the alert's own handler returns, so that handler sees the
                // dialog before it is closed.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.alert.getOnDismiss().invoke();
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
