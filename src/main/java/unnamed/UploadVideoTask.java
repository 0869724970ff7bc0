/*
 * Runs one of a few UI updates on an UploadVideoActivity through its view binding, with kind
 * choosing the update.
 */
package unnamed;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.utils.SlideAnimator;
import com.selretix.component.dh.v.activity.UploadVideoActivity;

public final class UploadVideoTask implements Runnable {
    public final int kind;
    public final UploadVideoActivity activity;

    public UploadVideoTask(int kind, UploadVideoActivity uploadVideoActivity) {
        this.kind = kind;
        this.activity = uploadVideoActivity;
    }

    @Override
    public final void run() {
        UploadVideoActivity uploadVideoActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The scan is stopped first, and then the same scanCodeView is handed to
                // SlideAnimator.fadeOut.
                uploadVideoActivity.getBinding().scanCodeView.stopScan();
                SlideAnimator.INSTANCE.fadeOut(uploadVideoActivity.getBinding().scanCodeView);
                return;
            case 1:
                // Kind 1 and every other value except 0 make the same setBottomText call on the
                // progress bar.
                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("");
                return;
            default:
                uploadVideoActivity.getBinding().gradientProgressBar.setBottomText("");
                return;
        }
    }
}
