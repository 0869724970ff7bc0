/*
 * Finishes an UploadVideoActivity operation based on a captured success flag. On success it sets
 * the gradient progress bar to 100 and reports 100, the output path and the duration to the
 * callback. On failure it only shows a short toast and never calls the callback.
 */
package unnamed;

import android.widget.Toast;

import com.selretix.component.dh.databinding.ActivityUploadVideoBinding;
import com.selretix.component.dh.v.activity.UploadVideoActivity;
import com.selretix.lib_base.BaseActivity;

public final class UploadVideoCompleteTask implements Runnable {
    public final boolean success;
    public final UploadVideoActivity activity;
    public final VideoEditorFunction3Dispatcher callback;
    public final String outputPath;
    public final long duration;

    public UploadVideoCompleteTask(boolean z, UploadVideoActivity uploadVideoActivity, VideoEditorFunction3Dispatcher videoEditorFunction3Dispatcher, String str, long j) {
        this.success = z;
        this.activity = uploadVideoActivity;
        this.callback = videoEditorFunction3Dispatcher;
        this.outputPath = str;
        this.duration = j;
    }

    @Override
    public final void run() {
        int i = UploadVideoActivity.companionId;
        boolean z = this.success;
        BaseActivity baseActivity = this.activity;
        if (z) {
            ((ActivityUploadVideoBinding) baseActivity.getBinding()).gradientProgressBar.setProgress(100);
            String str = this.outputPath;
            // A null outputPath is replaced by an empty string, so the callback never receives
            // null as the path.
            this.callback.invoke(Float.valueOf(100.0f), str == null ? "" : str, Long.valueOf(this.duration));
            return;
        }
        // The 0 passed as the duration equals Toast.LENGTH_SHORT.
        Toast.makeText(baseActivity, "离屏渲染失败", 0).show();
    }
}
