/*
 * Handles the two buttons of a TermsDialog, picked by kind. Kind 0 dismisses the dialog and then
 * calls its dismiss listener, while other kinds call the agree listener when one is set and then
 * dismiss.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.clone.TermsDialog;

import kotlin.jvm.functions.Function0;

public final class TermsDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final TermsDialog dialog;

    public TermsDialogClickListener2(TermsDialog termsDialog, int i) {
        this.kind = i;
        this.dialog = termsDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        TermsDialog termsDialog = this.dialog;
        switch (i) {
            case 0:
                int flag = TermsDialog.DEFAULT_FLAG;
                termsDialog.dismiss();
                termsDialog.onDismissListener.invoke();
                return;
            default:
                Function0 agreeListener = termsDialog.onAgreeListener;
                // The agree listener may be null, so agreeing with none set just closes the
                // dialog.
                if (agreeListener != null) {
                    agreeListener.invoke();
                }
                termsDialog.dismiss();
                return;
        }
    }
}
