/*
 * Click callback for the share dialog. It tells the optional cancel listener which of two options
 * was picked, passing 0 for option 0 and 1 for any other value, and then calls A(false, false) on
 * the dialog in either case.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.dialog.ShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareDialogClickHandler implements Function1 {
    public final int option;
    public final ShareDialog dialog;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ShareDialog shareDialog = this.dialog;
        View it = (View) obj;
        switch (this.option) {
            case 0:
                Function1 cancelListener = shareDialog.cancelListener;
                // A missing listener is skipped, but the dialog call below still runs.
                if (cancelListener != null) {
                    cancelListener.invoke(0);
                }
                shareDialog.A(false, false);
                return Unit.INSTANCE;
            default:
                Function1 cancelListener2 = shareDialog.cancelListener;
                if (cancelListener2 != null) {
                    // Every option other than 0 reports 1, so callers see only two possible
                    // values.
                    cancelListener2.invoke(1);
                }
                shareDialog.A(false, false);
                return Unit.INSTANCE;
        }
    }

    public ShareDialogClickHandler(ShareDialog shareDialog, int i) {
        this.option = i;
        this.dialog = shareDialog;
    }
}
