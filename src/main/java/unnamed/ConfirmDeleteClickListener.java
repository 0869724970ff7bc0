/*
 * Handles clicks for a ConfirmDeleteDialog, with the behaviour chosen by kind. Kind 0 only
 * dismisses the dialog. Any other kind runs the dialog's onConfirm callback first and then
 * dismisses it, so the callback runs before the dialog closes.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.ConfirmDeleteDialog;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final ConfirmDeleteDialog value;

    public ConfirmDeleteClickListener(ConfirmDeleteDialog confirmDeleteDialog, int kind) {
        this.kind = kind;
        this.value = confirmDeleteDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int stable = ConfirmDeleteDialog.$stable;
                this.value.dismiss();
                return;
            default:
                this.value.onConfirm.invoke();
                this.value.dismiss();
                return;
        }
    }
}
