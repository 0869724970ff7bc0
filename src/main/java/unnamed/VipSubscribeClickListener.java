/*
 * Handles the two buttons of a VipSubscribeConfirmDialog: kind 0 only dismisses, while any other
 * kind marks the dialog confirmed before dismissing it.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.vip.VipSubscribeConfirmDialog;

public final class VipSubscribeClickListener implements View.OnClickListener {
    public final int kind;
    public final VipSubscribeConfirmDialog dialog;

    public VipSubscribeClickListener(VipSubscribeConfirmDialog vipSubscribeConfirmDialog, int kind) {
        this.kind = kind;
        this.dialog = vipSubscribeConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VipSubscribeConfirmDialog.Companion companion = VipSubscribeConfirmDialog.Companion;
                this.dialog.dismissDialog();
                return;
            default:
                // confirmed is set before dismissDialog runs, so it is already true by then; kind
                // 0 leaves confirmed as it was.
                this.dialog.confirmed = true;
                this.dialog.dismissDialog();
                return;
        }
    }
}
