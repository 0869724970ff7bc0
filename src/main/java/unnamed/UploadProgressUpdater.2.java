package unnamed;

import androidx.window.area.WindowAreaControllerImpl;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.utils.ScreenCaptureUtil;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import timber.log.Timber;

// kind 0: screen capture callback, 1: upload error handling, other: rear display session callback
public final class UploadProgressUpdater implements Runnable {
    /**
     * Chooses the branch in run(). The four-argument constructor always sets 2, which reaches the
     * default branch.
     */
    public final int kind;
    public final int code;
    public final int extra;
    public final Object first;
    public final Object second;

    /**
     * Builds the rear-display variant. kind is fixed at 2, so run() takes the default branch, with
     * the consumer in first and the controller in second.
     */
    public UploadProgressUpdater(int code, int extra, WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer consumer, WindowAreaControllerImpl controller) {
        this.kind = 2;
        this.code = code;
        this.extra = extra;
        this.first = consumer;
        this.second = controller;
    }

    @Override
    public final void run() {
        // first and second are cast according to kind, so a kind paired with objects of other
        // types throws ClassCastException when run, not when built.
        switch (this.kind) {
            case 0:
            {
                // code and extra are handed on unchanged.
                ScreenCaptureUtil.processCapturedImage((ScreenCaptureUtil) this.first, this.code, this.extra, (Function2) this.second);
                return;
            }
            case 1:
            {
                String message = (String) this.first;
                final int stage = this.extra;
                final UploadVideoActivity uploadVideoActivity = (UploadVideoActivity) this.second;
                final int videoType = this.code;
                int classInit = UploadVideoActivity.CLASS_INIT;
                // For kind 1, code is the video type (0 or 1) and extra is the failing stage (1 to
                // 3). Any other pair only logs and resets the progress bar.
                Timber.a_5.b(StringBuilders.of(videoType, "onErrorCallBack:", message, ";", ";").append(stage).toString());
                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setVisibility(8);
                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).llBottomAndNameContainer.setVisibility(0);
                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setProgress(0);
                // This default text is kept when StringsKt.k reports a match for "timeout".
                // Otherwise the raw message replaces it.
                String displayMessage = "\u8bf7\u6c42\u8d85\u65f6";
                switch (videoType) {
                    case 0:
                        String retakeText = "\u91cd\u65b0\u62cd\u6444";
                        // Type 0 always passes 500 to showError. The stages differ in bottom text,
                        // and only stage 1 chooses the button label from the message.
                        switch (stage) {
                            case 1:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u4e0a\u4f20\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText(StringsKt.k(message, "\u58f0\u97f3", false) ? "\u66f4\u6362\u58f0\u97f3" : retakeText);
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(500, displayMessage);
                                return;
                            case 2:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u68c0\u9a8c\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText("\u91cd\u65b0\u62cd\u6444");
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(500, displayMessage);
                                return;
                            case 3:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u7d20\u6750\u89c6\u9891\u68c0\u9a8c\u72b6\u6001\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText("\u91cd\u65b0\u62cd\u6444");
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(500, displayMessage);
                                return;
                        }
                        // A stage outside 1 to 3 ends here: the bar is hidden and reset, but
                        // showError is never called.
                        break;
                    case 1:
                        // Type 1 always passes 400 and uses the same button label for every stage.
                        switch (stage) {
                            case 1:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u4e0a\u4f20\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(400, displayMessage);
                                return;
                            case 2:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u68c0\u9a8c\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(400, displayMessage);
                                return;
                            case 3:
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).gradientProgressBar.setBottomText("\u6388\u6743\u89c6\u9891\u68c0\u9a8c\u72b6\u6001\u5931\u8d25");
                                ((ActivityUploadVideoBinding) uploadVideoActivity.getBinding()).btnOne.setText("\u91cd\u65b0\u4e0a\u4f20\u6388\u6743\u89c6\u9891");
                                if (!StringsKt.k(message, "timeout", false)) {
                                    displayMessage = message;
                                }
                                uploadVideoActivity.showError(400, displayMessage);
                                return;
                        }
                        break;
                }
                return;
            }
            default:
                WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer.a(this.code, this.extra, (WindowAreaControllerImpl.RearDisplayPresentationSessionConsumer) this.first, (WindowAreaControllerImpl) this.second);
                return;
        }
    }

    /**
     * General constructor. Kind 0 expects a ScreenCaptureUtil and a Function2, and kind 1 expects
     * a String message and an UploadVideoActivity, matching the casts in run().
     */
    public UploadProgressUpdater(int code, Object first, Object second, int extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.code = code;
        this.extra = extra;
        this.second = second;
    }
}
