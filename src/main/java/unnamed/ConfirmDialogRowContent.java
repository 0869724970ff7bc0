/*
 * Adapts a DialogState.Confirm into a three-argument row-content callback. It sends a RowScope, a
 * Composer and an int to GlobalDialogKt.confirmRowExtraContent when mode is non-zero, and to
 * confirmRowContent when mode is 0.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.compose.dialog.DialogState;
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt;

import kotlin.jvm.functions.Function3;

public final class ConfirmDialogRowContent implements Function3 {
    public final int mode;
    public final DialogState.Confirm confirm;

    public ConfirmDialogRowContent(DialogState.Confirm confirm, int mode) {
        this.mode = mode;
        this.confirm = confirm;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        if (this.mode != 0) {
            // (int)o3 unboxes the Object as an Integer, so o3 must be a non-null Integer.
            return GlobalDialogKt.confirmRowExtraContent(this.confirm, (RowScope)o, (Composer)o2, (int)o3);
        }
        return GlobalDialogKt.confirmRowContent(this.confirm, (RowScope)o, (Composer)o2, (int)o3);
    }
}
