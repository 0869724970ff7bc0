/*
 * Wraps GlobalDialogKt's confirm and cancel button composables as a (Composer, Int) function,
 * capturing the dialog's Confirm state and a dismiss callback. The kind field decides which button
 * invoke() renders.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2 {
    public final int kind;

    public final DialogState.Confirm confirm;
    public final Function0 onDismiss;

    public ConfirmDialogLambda(DialogState.Confirm confirm, Function0<Unit> function0, int i) {
        this.kind = i;
        this.confirm = confirm;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders the confirm button, and every other value renders the cancel button, each
        // with the same confirm state and dismiss callback.
        switch (this.kind) {
            case 0:
                return GlobalDialogKt.confirmButton(this.confirm, this.onDismiss, (Composer) obj, ((Number) obj2).intValue());
            default:
                return GlobalDialogKt.confirmCancelButton(this.confirm, this.onDismiss, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
