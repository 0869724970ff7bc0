package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable slot lambda for a confirm dialog. An id of 0 renders the title; any other id renders
 * the message.
 */
public final class ConfirmDialogContent implements Function2 {
    public final DialogState.Confirm confirm;
    public final int id;

    public ConfirmDialogContent(DialogState.Confirm confirm, int id) {
        this.id = id;
        this.confirm = confirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.id;
        DialogState.Confirm confirm = this.confirm;
        Composer composer = (Composer) first;
        // The second argument must be an Integer. Its value is forwarded unchanged as the changed
        // flags.
        int intValue = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return GlobalDialogKt.confirmTitle(confirm, composer, intValue);
            default:
                return GlobalDialogKt.confirmMessage(confirm, composer, intValue);
        }
    }
}
