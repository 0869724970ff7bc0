/*
 * Turns the two answers of an overwrite confirmation dialog into no-argument actions.
 * switching_field 0 reports false to the dialog's result callback and any other value reports
 * true, and both then dismiss the dialog. The callback is read from the dialog when invoke runs,
 * so a callback set after construction is still used.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.template.TemplateOverwriteConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateOverwriteConfirmAction implements Function0 {
    public final int switching_field;
    public final TemplateOverwriteConfirmDialog dialog;

    public TemplateOverwriteConfirmAction(TemplateOverwriteConfirmDialog templateOverwriteConfirmDialog, int i) {
        this.switching_field = i;
        this.dialog = templateOverwriteConfirmDialog;
    }

    @Override
    public final Object invoke() {
        TemplateOverwriteConfirmDialog dialog = this.dialog;
        switch (this.switching_field) {
            case 0: {
                // Report that the overwrite was declined
                ResultCallback callback = dialog.resultCallback;
                // A null callback is allowed; no result is reported, but the dialog is still
                // dismissed.
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }
                // dismiss runs only after the callback returns, so if the callback throws, the
                // dialog is not dismissed.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // Report that the overwrite was confirmed
                ResultCallback callback = dialog.resultCallback;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                // Same order as the decline path: the result is reported first, then the dialog is
                // closed.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
