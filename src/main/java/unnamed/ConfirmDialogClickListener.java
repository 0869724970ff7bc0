/*
 * Handles a click on one of a dialog's two buttons: branch 0 runs the dialog's onCancel callback,
 * any other value runs its onConfirm callback, and either path then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.CommonConfirmDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final CommonConfirmDialog dialog;
    public final int branch;

    public ConfirmDialogClickListener(CommonConfirmDialog commonConfirmDialog, int branch) {
        this.branch = branch;
        this.dialog = commonConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                onCancelClick(this.dialog, view);
                return;
            default:
                onConfirmClick(this.dialog, view);
                return;
        }
    }

    private static void onCancelClick(CommonConfirmDialog dialog, View view) {
        // The callback runs before dismiss, so it still sees the dialog open; if it throws,
        // dismiss is skipped.
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    private static void onConfirmClick(CommonConfirmDialog dialog, View view) {
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }
}
