/*
 * Dispatches a dialog's on-show event by `kind`: 0 and 1 pass the dialog and the shown interface
 * to two extension helpers, and any other value resizes the dialog's window to wrap its content.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.selretix.chanjing.ext.ExtensionKt;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final AppCompatDialog dialog;

    /**
     * Binds one dialog to one behaviour, and the kind cannot change afterwards.
     */
    public DialogShowListener2(AppCompatDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int n = this.kind;
        AppCompatDialog appCompatDialog = this.dialog;
        switch (n) {
            case 0: {
                ExtensionKt.onDialogDismiss(appCompatDialog, dialogInterface);
                return;
            }
            case 1: {
                ExtensionKt.handleDialogShow(appCompatDialog, dialogInterface);
                return;
            }
            default: {
                // Let the dialog wrap its content in both directions.
                Window window = appCompatDialog.getWindow();
                if (window != null) {
                    // -2 is the framework value for WRAP_CONTENT, and getWindow can return null,
                    // in which case nothing is resized.
                    window.setLayout(-2, -2);
                }
                return;
            }
        }
    }
}
