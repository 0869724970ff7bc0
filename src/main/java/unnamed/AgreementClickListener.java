/*
 * Routes a click on the agreement dialog to the matching callback, chosen by a type code, and then
 * dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.AgreementDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgreementClickListener implements View.OnClickListener {
    public final int type;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog agreementDialog, int type) {
        this.type = type;
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog agreementDialog = this.dialog;
        // Type 0 is the disagree path, and every other value, not just 1, takes the agree path.
        // Either listener may be null, in which case the click only dismisses. The listener always
        // runs before dismiss.
        switch (this.type) {
            case 0:
                Function0<Unit> onDisagreeListener = agreementDialog.onDisagreeListener;
                if (onDisagreeListener != null) {
                    onDisagreeListener.invoke();
                }
                agreementDialog.dismiss();
                return;
            default:
                Function0<Unit> onAgreeListener = agreementDialog.onAgreeListener;
                if (onAgreeListener != null) {
                    onAgreeListener.invoke();
                }
                agreementDialog.dismiss();
                return;
        }
    }
}
