package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the clone screens' small dialogs: dismisses the dialog it was built with. The
 * kind only tells the built listeners apart.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissDialogListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
