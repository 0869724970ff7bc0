/*
 * Click handler for the DraftEditDialog buttons. Kinds 0, 1 and 2 run the dialog's rename, copy or
 * delete callback and then dismiss it, and any other kind only dismisses.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.DraftEditDialog;

public final class DraftEditDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DraftEditDialog dialog;

    public DraftEditDialogClickListener(DraftEditDialog draftEditDialog, int kind) {
        this.kind = kind;
        this.dialog = draftEditDialog;
    }

    @Override
    public final void onClick(View view) {
        DraftEditDialog draftEditDialog = this.dialog;
        switch (this.kind) {
            case 0:
                // The callback runs before dismiss, so an exception it throws leaves the dialog
                // open.
                draftEditDialog.onRename.invoke();
                draftEditDialog.dismiss();
                return;
            case 1:
                draftEditDialog.onCopy.invoke();
                draftEditDialog.dismiss();
                return;
            case 2:
                draftEditDialog.onDelete.invoke();
                draftEditDialog.dismiss();
                return;
            default:
                draftEditDialog.dismiss();
                return;
        }
    }
}
