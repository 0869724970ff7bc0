package unnamed;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.v.activity.UploadVideoActivity;
import com.selretix.lib_base.BaseActivity;

import timber.log.Timber;

public final class UploadProgressUpdater implements Runnable {
    public final int kind;
    public final UploadVideoActivity activity;
    public final int progress;

    /**
     * This constructor always sets kind to 2. Kind 2 falls to the default branch, which also logs
     * the progress.
     */
    public UploadProgressUpdater(int progress, UploadVideoActivity activity) {
        this.kind = 2;
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        // Kinds 0 and 1 do the same thing: they only set the bar. Only the default branch logs.
        switch (this.kind) {
            case 0: {
                int stableFlag = UploadVideoActivity.stableFlag;
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
            case 1: {
                int stableFlag = UploadVideoActivity.stableFlag;
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
            default: {
                int stableFlag = UploadVideoActivity.stableFlag;
                Timber.a_5.b(StringConcat.join(progress, "\u4e0a\u4f20\u8fdb\u5ea6:"));
                ((ActivityUploadVideoBinding) activity.getBinding()).gradientProgressBar.setProgress(progress);
                return;
            }
        }
    }

    /**
     * Argument order is progress, then kind, then activity.
     */
    public UploadProgressUpdater(int progress, int i, UploadVideoActivity activity) {
        this.kind = i;
        this.activity = activity;
        this.progress = progress;
    }
}
