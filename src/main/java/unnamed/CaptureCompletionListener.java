/*
 * Bridges a CameraX capture-result callback to a CallbackToFutureAdapter completer by testing each
 * incoming TotalCaptureResult against a stored frame number with Camera2CameraControlImpl.t.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureCompletionListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final long frameNumber;

    public final CallbackToFutureAdapter.Completer completer;

    public CaptureCompletionListener(long frameNumber, CallbackToFutureAdapter.Completer completer) {
        this.frameNumber = frameNumber;
        this.completer = completer;
    }

    /**
     * Only a result for which t returns true calls b(null) on the completer and returns true.
     * Every other result returns false and leaves the completer untouched.
     */
    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        if (Camera2CameraControlImpl.t(totalCaptureResult, this.frameNumber)) {
            this.completer.b(null);
            return true;
        }
        return false;
    }
}
