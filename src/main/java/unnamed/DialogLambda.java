/*
 * Receives a (success flag, message) pair and reacts on the video editor activity. On success it
 * dismisses and forgets the activity's current dialog, then runs the continuation callback. On
 * failure, cancelable chooses between an alert with retry and close buttons and a plain toast. The
 * only constructor always sets kind to 1, so invoke always runs the default branch.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.selretix.chanjing.app.kit.ToastUtil;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Handles the result of loading a team template in the video editor (kind 1).
 */
public final class DialogLambda implements Function2 {
    public final int kind;
    /**
     * Set from the constructor's seconds argument and passed unchanged into the retry action built
     * on failure.
     */
    public final long bits;

    public final Object target;

    public final Object callback;

    /**
     * Set from the constructor's isVisible argument; on failure it chooses the alert with retry
     * (true) or a toast (false).
     */
    public final boolean cancelable;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            default:
                VideoEditorActivity video = (VideoEditorActivity) this.target;
                Function0 callback = (Function0) this.callback;
                // first must be a non-null Boolean and second a String or null; other types throw
                // on these casts.
                boolean success = ((Boolean) first).booleanValue();
                String msg = (String) second;

                if (success) {
                    // close any shown dialog and continue
                    AppCompatDialog dialog = video.currentDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Cleared even if it was already null, so a later failure sees no current
                    // dialog and may show its alert.
                    video.currentDialog = null;
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                if (this.cancelable) {
                    // Built before the activity checks, from the same activity, long and callback,
                    // with the literal 8 as its last argument.
                    TemplateRetryAction action = new TemplateRetryAction(video, this.bits, callback, 8);
                    // No alert is shown on a finishing or destroyed activity, and in that case the
                    // failure is dropped without any message.
                    if (!video.isFinishing() && !video.isDestroyed()) {
                        Dialog currentdialog = video.currentDialog;
                        // Only one alert at a time: if a dialog is already showing, this failure
                        // is not shown again.
                        if (currentdialog == null || !currentdialog.isShowing()) {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(video).setTitle("团队模板加载失败");
                            String errMsg = msg;
                            String defaultMsg = "模板可能已被撤回或当前账号无权使用。";
                            // A null message falls back to a fixed default text; a non-null
                            // message, even an empty one, is kept as is.
                            if (errMsg == null) {
                                errMsg = defaultMsg;
                            }
                            // The positive button is wired to the retry action with mode 0 and the
                            // negative button to the activity with mode 1. setCancelable(false)
                            // stops back presses and outside taps from closing it, so the user
                            // must pick a button.
                            AlertDialog customDialog = alertBuilder.setMessage(errMsg)
                                    .setPositiveButton("重试", new DialogButtonListener(action, 0))
                                    .setNegativeButton("关闭", new DialogButtonListener(video, 1))
                                    .setCancelable(false).create();
                            customDialog.show();
                            // Stored so that a later success can dismiss it and a later failure
                            // sees it showing.
                            video.currentDialog = customDialog;
                        }
                    }
                }
                else{
                    // The toast path uses its own fallback text when the message is null.
                    ToastUtil toastUtil = ToastUtil.INSTANCE;
                    String errMsg = msg;
                    String defaultErrMsg = "团队模板加载失败";
                    if (errMsg == null) {
                        errMsg = defaultErrMsg;
                    }
                    toastUtil.getClass();
                    ToastUtil.INSTANCE.showToast(errMsg);
                }
                return Unit.INSTANCE;
        }
    }

    public DialogLambda(VideoEditorActivity videoEditorActivity, Function0 callback, boolean isVisible, long seconds) {
        this.kind = 1;
        this.target = videoEditorActivity;
        this.callback = callback;
        this.cancelable = isVisible;
        this.bits = seconds;
    }
}
