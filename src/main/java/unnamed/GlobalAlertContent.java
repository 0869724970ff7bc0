/*
 * Composable callback that renders a captured DialogState.Alert through GlobalDialogKt's n or b,
 * chosen by the variant fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;

import kotlin.jvm.functions.Function2;

public final class GlobalAlertContent implements Function2 {
    public final int variant;
    public final DialogState.Alert alert;

    public GlobalAlertContent(DialogState.Alert alert, int i) {
        this.variant = i;
        this.alert = alert;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogState.Alert alert = this.alert;
        Composer composer = (Composer) obj;
        // The Integer argument is unboxed and passed as the last argument of either target. The
        // captured alert is shared by both targets.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return GlobalDialogKt.n(alert, composer, intValue);
            // Every variant except 0 lands here.
            default:
                return GlobalDialogKt.b(alert, composer, intValue);
        }
    }
}
