/*
 * Handles the buttons of PrivacyPolicyDialog: kind 0 runs the agree callback and every other kind
 * runs the disagree callback, and each branch dismisses the dialog before running its callback.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.PrivacyPolicyDialog;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int kind;
    public final PrivacyPolicyDialog dialog;

    public PrivacyPolicyClickListener(PrivacyPolicyDialog privacyPolicyDialog, int kind) {
        this.kind = kind;
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = PrivacyPolicyDialog.defaultFlags;
                PrivacyPolicyDialog privacyPolicyDialog = this.dialog;
                // Dismiss is called before the callback, so a callback that throws still leaves
                // the dialog dismissed.
                privacyPolicyDialog.dismiss();
                privacyPolicyDialog.agreeCallback.invoke();
                return;
            case 1:
                int i2 = PrivacyPolicyDialog.defaultFlags;
                // Kind 1 and the default branch behave identically, so any kind other than 0 maps
                // to the disagree callback.
                PrivacyPolicyDialog privacyPolicyDialog2 = this.dialog;
                privacyPolicyDialog2.dismiss();
                privacyPolicyDialog2.disagreeCallback.invoke();
                return;
            default:
                int i3 = PrivacyPolicyDialog.defaultFlags;
                PrivacyPolicyDialog privacyPolicyDialog3 = this.dialog;
                privacyPolicyDialog3.dismiss();
                privacyPolicyDialog3.disagreeCallback.invoke();
                return;
        }
    }
}
