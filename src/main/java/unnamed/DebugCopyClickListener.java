/*
 * Handles button clicks on a debug screen by copying a value to the clipboard through the owning
 * DebugActivity and then showing a fixed toast message. Kinds 0 and 1 both copy the user token
 * from UserManager, and every other kind copies the value returned by ExtensionKt.OAID.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.app.manager.UserManager;
import com.selretix.chanjing.ext.ExtensionKt;
import com.selretix.chanjing.ui.DebugActivity;

public final class DebugCopyClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Passed as the first argument to copyToClipboard for every kind.
     */
    public final DebugActivity activity;

    public DebugCopyClickListener(DebugActivity debugActivity, int kind) {
        this.kind = kind;
        this.activity = debugActivity;
    }

    @Override
    public final void onClick(View view) {
        DebugActivity debugActivity = this.activity;
        switch (this.kind) {
            case 0:
                String token = UserManager.INSTANCE.getToken();
                // A missing token is replaced by an empty string, so copyToClipboard never
                // receives null and the toast is still shown.
                if (token == null) {
                    token = "";
                }
                ExtensionKt.copyToClipboard(debugActivity, token);
                ToastUtil.INSTANCE.showToast("已经复制到粘贴板");
                break;
            case 1:
                String token2 = UserManager.INSTANCE.getToken();
                if (token2 == null) {
                    token2 = "";
                }
                ExtensionKt.copyToClipboard(debugActivity, token2);
                ToastUtil.INSTANCE.showToast("已经复制到粘贴板");
                break;
            default:
                String oaid = ExtensionKt.OAID();
                // The same empty-string fallback applies when OAID returns null.
                if (oaid == null) {
                    oaid = "";
                }
                ExtensionKt.copyToClipboard(debugActivity, oaid);
                ToastUtil.INSTANCE.showToast("已经复制到粘贴板");
                break;
        }
    }
}
