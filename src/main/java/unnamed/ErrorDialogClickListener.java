/*
 * Handles clicks inside a video recording error dialog. An instance built with kind 0 copies the
 * dialog's error message to the system clipboard and shows a confirmation toast, while an instance
 * with any other kind closes the dialog.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.ui.dialog.VideoRecordErrorDialog;

public final class ErrorDialogClickListener implements View.OnClickListener {

    /**
     * 0 copies the error message; any other value dismisses the dialog.
     */
    public final int kind;

    public final VideoRecordErrorDialog dialog;

    public ErrorDialogClickListener(VideoRecordErrorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    /**
     * Processes the event when a view is clicked.
     *
     * @param view the view that was clicked
     */
    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0 -> {
                // The clipboard service is looked up from the dialog's own context on every click,
                // so nothing is held between clicks.
                ClipboardManager manager = (ClipboardManager)this.dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is plain text whose label is the fixed Chinese string and whose content
                // is the dialog's current error message.
                manager.setPrimaryClip(ClipData.newPlainText("错误信息", this.dialog.getErrorMessage()));
                ToastUtil instance = ToastUtil.INSTANCE;
                instance.getClass();
                ToastUtil.INSTANCE.showToast("已复制错误信息");
                return;
            }
            default -> {
                // Every non-zero kind only dismisses; the copy branch leaves the dialog open.
                this.dialog.dismiss();
            }
        }
    }
}
