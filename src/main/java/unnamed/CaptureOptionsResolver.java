/*
 * Builds futures for camera capture-request option changes. e posts a CaptureRequestOptionsTask,
 * which carries the completer, through the control's d, so the future completes when that task
 * runs rather than inside e.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final Camera2CameraControl cameraControl;

    public CaptureOptionsResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.mode = i;
        this.cameraControl = camera2CameraControl;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object e(CallbackToFutureAdapter.Completer completer) {
        int i = this.mode;
        Camera2CameraControl camera2CameraControl = this.cameraControl;
        // Mode 0 is the add path and passes flag 1 to the task. Any other mode is the clear path
        // and passes flag 0. The returned string is the label the future adapter attaches to the
        // future for debugging.
        switch (i) {
            case 0:
                camera2CameraControl.d.execute(new CaptureRequestOptionsTask(camera2CameraControl, completer, 1));
                return "addCaptureRequestOptions";
            default:
                camera2CameraControl.d.execute(new CaptureRequestOptionsTask(camera2CameraControl, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
