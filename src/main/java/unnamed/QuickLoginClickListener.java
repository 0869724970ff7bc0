/*
 * A View click listener that drives a QuickLoginManager. Kind 0 calls loginOrShowAgreement; any
 * other kind calls stopWxLoginCollect.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.manager.QuickLoginManager;

public final class QuickLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final QuickLoginManager manager;

    public QuickLoginClickListener(QuickLoginManager quickLoginManager, int kind) {
        this.kind = kind;
        this.manager = quickLoginManager;
    }

    @Override
    public final void onClick(View view) {
        QuickLoginManager quickLoginManager = this.manager;
        switch (this.kind) {
            case 0:
                quickLoginManager.loginOrShowAgreement();
                return;
            case 1:
                quickLoginManager.stopWxLoginCollect();
                return;
            default:
                quickLoginManager.stopWxLoginCollect();
                return;
        }
    }
}
