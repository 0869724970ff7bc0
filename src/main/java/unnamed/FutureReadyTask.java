package unnamed;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.clone.RecordVideoActivity;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs on the record screen's main executor once the camera provider future is done (after the
 * permissions were granted, CallbackDispatcher4): keeps the provider on the activity and binds the
 * camera, as the activity's own start does.
 */
public final class FutureReadyTask implements Runnable {
    public final RecordVideoActivity activity;
    public final ListenableFuture future;
    public final int kind;

    public FutureReadyTask(RecordVideoActivity activity, ListenableFuture future, int kind) {
        this.activity = activity;
        this.future = future;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            ProcessCameraProvider provider = (ProcessCameraProvider) this.future.get();
            this.activity.setCameraProvider(provider);
            LogPrinter.INSTANCE.logMessage("录制视频 - 相机初始化成功");
            this.activity.bindCamera(provider);
        } catch (Exception e) {
            // get() rethrows a failed provider future; the camera then stays unbound.
            LogPrinter.INSTANCE.logMessage("录制视频 - 相机初始化失败: " + e.getMessage());
        }
    }
}
