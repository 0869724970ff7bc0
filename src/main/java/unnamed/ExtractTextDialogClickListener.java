/*
 * Handles the three buttons of ExtractTextDialog, chosen by mode. Mode 0 closes the dialog, mode 1
 * pastes a link from the clipboard into the link field, and any other value validates the field
 * and passes it to the dialog's extract listener. Both paths that accept text require the
 * substring "douyin.com", matched case-sensitively.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.selretix.chanjing.ui.dialog.ExtractTextDialog;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ExtractTextDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ExtractTextDialog dialog;

    public ExtractTextDialogClickListener(final ExtractTextDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final ExtractTextDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            case 1: {
                final ClipboardManager clipboardManager = (ClipboardManager) dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData primaryClip = clipboardManager.getPrimaryClip();
                // A null clip or one with zero items shows the empty-clipboard toast instead.
                if (primaryClip != null && primaryClip.getItemCount() > 0) {
                    // Clips without text (e.g. images) are treated like a non-matching link.
                    final CharSequence clipText = primaryClip.getItemAt(0).getText();
                    final String text = clipText != null ? clipText.toString() : "";
                    // Only text containing "douyin.com" is pasted. The cursor then
                    // moves to the end, e.g. a 40-character link sets the selection at 40.
                    if (StringsKt.contains(text, "douyin.com", false)) {
                        dialog.getBinding().editTextVideoLink.setText(text);
                        dialog.getBinding().editTextVideoLink.setSelection(text.length());
                    }
                    else {
                        Toast.makeText(dialog.getContext(), "请粘贴抖音视频链接", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(dialog.getContext(), "剪贴板为空", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                final String text = dialog.getBinding().editTextVideoLink.getText().toString();
                if (text.length() == 0) {
                    Toast.makeText(dialog.getContext(), "请输入视频链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringsKt.contains(text, "douyin.com", false)) {
                    Toast.makeText(dialog.getContext(), "请输入抖音视频链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener is optional. When it is null, the valid link is dropped but the
                // dialog is still dismissed.
                final Function1 extractListener = dialog.extractListener;
                if (extractListener != null) {
                    extractListener.invoke(text);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
