/*
 * Runnable that updates the upload screen of UploadVideoActivity, with kind choosing the action.
 * Kinds 0 and 1 set the gradient progress bar silently. Kind 2, which the two-argument constructor
 * picks, and any unlisted kind log the value first and then set the bar. Kind 4 takes its message
 * and activity from first and second, resets the bar and bottom container, and then sets failure
 * texts and a status chosen by video type and stage.
 */
package unnamed;

import android.view.View;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.v.activity.UploadVideoActivity;
import com.selretix.lib_base.BaseActivity;

import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Kinds 0 to 2 set the upload progress bar, kind 3 hands a captured screen to ScreenCaptureUtil and
 * kind 4 shows an upload error.
 */
public final class UploadProgressUpdater implements Runnable {
    /**
     * Set once by a constructor: 2 in the two-argument constructor and the caller's value in the
     * others.
     */
    public final int kind;
    public final UploadVideoActivity activity;
    /**
     * Progress value for kinds 0 to 2; the five-argument constructor leaves it at 0.
     */
    public final int progress;
    public final int code;
    public final int extra;
    /**
     * Untyped payloads cast in run(). Kind 4 needs the five-argument constructor, because the
     * other constructors leave these null and kind 4 dereferences second.
     */
    public final Object first;
    public final Object second;

    public UploadProgressUpdater(int progress, UploadVideoActivity activity) {
        this.kind = 2;
        this.progress = progress;
        this.activity = activity;
        this.code = 0;
        this.extra = 0;
        this.first = null;
        this.second = null;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and the default use this field. Kind 4 ignores it and uses second, because
        // the five-argument constructor leaves this field null.
        BaseActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
            case 1: {
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
            case 3:
            {
                // ScreenCaptureUtil has no processCapturedImage; nothing builds this runnable with
                // case 3.
                throw new UnsupportedOperationException("case 3: not dispatched by the app");
            }
            case 4:
            {
                String message = (String) this.first;
                final int stage = this.extra;
                final UploadVideoActivity uploadVideoActivity = (UploadVideoActivity) this.second;
                final int videoType = this.code;
                // For kind 4, code is the video type (0 or 1) and extra is the failing stage (1 to
                // 3). Any other pair only logs and resets the progress bar.
                Timber.Forest.d("onErrorCallBack:" + videoType + ";" + message + ";" + stage);
                // These three resets happen for every type and stage pair, matched or not, before
                // any text is set.
                uploadVideoActivity.getBinding().gradientProgressBar.setVisibility(View.GONE);
                uploadVideoActivity.getBinding().llBottomAndNameContainer.setVisibility(View.VISIBLE);
                uploadVideoActivity.getBinding().gradientProgressBar.setProgress(0);
                // This default text is kept when StringsKt.contains reports a match for "timeout".
                // Otherwise the raw message replaces it.
                String displayMessage = "\u8bf7\u6c42\u8d85\u65f6";
                // Video type 0 reports status 500 and type 1 reports status 400; within each type,
                // stages 1 to 3 change only the bottom-bar and button texts.
                switch (videoType) {
                    case 0:
                        String retakeText = "\u91cd\u65b0\u62cd\u6444";
                        switch (stage) {
                            case 1:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u4e0a\u4f20\u5931\u8d25");
                                // Only this case varies the button label by message. A message
                                // containing the escaped marker gets one label; any other message
                                // gets retakeText, the same escape sequence that stages 2 and 3
                                // use.
                                uploadVideoActivity.getBinding().btnOne.setText(StringsKt.contains(message, "\u58f0\u97f3", false) ? "\u66f4\u6362\u58f0\u97f3" : retakeText);
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showUploadStatus(500, displayMessage);
                                return;
                            case 2:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u68c0\u9a8c\u5931\u8d25");
                                uploadVideoActivity.getBinding().btnOne.setText("\u91cd\u65b0\u62cd\u6444");
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showUploadStatus(500, displayMessage);
                                return;
                            case 3:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u68c0\u9a8c\u72b6\u6001\u5931\u8d25");
                                uploadVideoActivity.getBinding().btnOne.setText("\u91cd\u65b0\u62cd\u6444");
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showUploadStatus(500, displayMessage);
                                return;
                        }
                        // Reached only for a stage outside 1 to 3; the break leads to the final
                        // return with only the reset applied.
                        break;
                    case 1:
                        switch (stage) {
                            case 1:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u4e0a\u4f20\u5931\u8d25");
                                uploadVideoActivity.getBinding().btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                // Type 1 uses status 400 and the same button label for all three
                                // stages; only the bottom text differs by stage.
                                uploadVideoActivity.showUploadStatus(400, displayMessage);
                                return;
                            case 2:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u68c0\u9a8c\u5931\u8d25");
                                uploadVideoActivity.getBinding().btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showUploadStatus(400, displayMessage);
                                return;
                            case 3:
                                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u68c0\u9a8c\u72b6\u6001\u5931\u8d25");
                                uploadVideoActivity.getBinding().btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.contains(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showUploadStatus(400, displayMessage);
                                return;
                        }
                        break;
                }
                // Also reached for any video type other than 0 or 1.
                return;
            }
            default: {
                // Logs the progress before applying it, unlike kinds 0 and 1, which set it
                // silently.
                Timber.Forest.d("\u4e0a\u4f20\u8fdb\u5ea6:" + progress);
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
        }
    }

    /**
     * Lets the caller pick any kind. Kinds other than 0 to 2 need the payloads, which this
     * constructor leaves null.
     */
    public UploadProgressUpdater(int progress, int kind, UploadVideoActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.progress = progress;
        this.code = 0;
        this.extra = 0;
        this.first = null;
        this.second = null;
    }

    /**
     * Kind 3 expects a ScreenCaptureUtil and a Function2, and kind 4 a String message and an
     * UploadVideoActivity, matching the casts in run().
     */
    public UploadProgressUpdater(int code, Object first, Object second, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.code = code;
        this.extra = extra;
        this.second = second;
        // activity stays null and progress 0, so this constructor suits kind 4; kinds 0 to 2
        // dereference activity in run().
        this.activity = null;
        this.progress = 0;
    }
}
