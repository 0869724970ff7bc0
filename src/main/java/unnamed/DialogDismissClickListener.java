/*
 * Click listener whose behaviour is fixed by caseIndex at construction. Every case except 4
 * dismisses the dialog it was built with, including indexes outside 0 to 7, which reach the
 * default branch. Case 4 throws UnsupportedOperationException instead of dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.activity.vip.redemption.VipRedemptionCodeActivity;
import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.clone.ImageAuthorizationActivity;
import com.selretix.chanjing.utils.helper.DownLoadHelper;
import com.selretix.component.dh.v.beauty.BeautyFragment;

import java.util.List;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click; negative values and values above 7 take
     * the default branch.
     */
    public final int caseIndex;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.caseIndex) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                // Reading INSTANCE forces the DownLoadHelper class to initialize before the
                // dismiss, if it has not been initialized yet.
                DownLoadHelper downLoadHelper = DownLoadHelper.INSTANCE;
                dialog.dismiss();
                return;
            case 4:
                // The resource-delete dialog's buttons are wired inside
                // ExtensionKt.showResourceDeleteConfirmDialog; nothing builds this listener with
                // kind 4.
                throw new UnsupportedOperationException("kind 4: not dispatched by the app");
            case 5:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
