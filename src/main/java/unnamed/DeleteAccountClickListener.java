/*
 * Handles clicks on the delete-account screen with one listener class whose mode picks the action.
 * Mode 0 closes the activity, and 1 opens WebViewActivity on the deletion agreement page with url
 * and title extras. Any other mode opens the confirmation dialog. The listener holds only the
 * activity it acts on and the mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import android.widget.CheckBox;
import com.selretix.chanjing.R;
import com.selretix.chanjing.ui.activity.DeleteAccountActivity;
import com.selretix.chanjing.ui.activity.WebViewActivity;
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog;

public final class DeleteAccountClickListener implements View.OnClickListener {
    /**
     * 0 finishes, 1 opens the agreement page, and every other value runs the confirmation path.
     */
    public final int mode;
    public final DeleteAccountActivity activity;

    public DeleteAccountClickListener(DeleteAccountActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeleteAccountActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // Both extras are keyed by plain strings, so they must match the keys
                // WebViewActivity looks up.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "/h5/agreement/delete");
                intent.putExtra("title", "注销协议");
                activity.startActivity(intent);
                break;
            default:
                // The confirmation dialog opens only while the agreement checkbox is ticked.
                // Otherwise only the toast is shown. (The activity keeps its binding private; the
                // checkbox is found by its id.)
                if (((CheckBox) activity.findViewById(R.id.checkbox_agreement)).isChecked()) {
                    DeleteAccountDialog deleteAccountDialog = new DeleteAccountDialog(activity);
                    // The callback is set before show(), bound to this activity through
                    // ActivityAction.
                    deleteAccountDialog.callback = new ActivityAction(activity, 28);
                    deleteAccountDialog.show();
                } else {
                    Toast.makeText(activity, "请先阅读并同意注销协议", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
