/*
 * Runnable that passes one stored boolean to one stored target, choosing the call by classId. Ids
 * 0, 1, 2, 4, 5 and the default each hand the flag to a single method of the target's type. Id 3
 * updates a Camera2CameraControl's active state inline. The target is cast on every run, so its
 * runtime type must match the id, or run throws ClassCastException.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 5 falls to the default PreCacheHelper
     * branch.
     */
    public final int classId;
    public final Object target;
    public final boolean flag;

    public CallbackRunner(Object target, boolean flag, int classId) {
        this.classId = classId;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 1:
                ((AudioSource.AudioSourceCallback) this.target).a(this.flag);
                return;
            case 2:
                ((AudioStream.AudioStreamCallback) this.target).a(this.flag);
                return;
            case 3:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                boolean active = this.flag;
                // Work happens only when the state changes, so setting the same value twice is a
                // no-op.
                if (camera2CameraControl.a != active) {
                    camera2CameraControl.a = active;
                    if (active) {
                        // When becoming active with b set, a future is built from a
                        // CameraFutureTask over implementation c. A CameraControlListener is
                        // attached on executor d, and b is cleared so this step is not repeated on
                        // the next activation.
                        if (camera2CameraControl.b) {
                            Camera2CameraControlImpl camera2CameraControlImpl = camera2CameraControl.c;
                            // getClass() throws NullPointerException here if c is null, before the
                            // task captures it.
                            camera2CameraControlImpl.getClass();
                            Futures.h(CallbackToFutureAdapter.a(new CameraFutureTask(camera2CameraControlImpl, 0))).addListener(new CameraControlListener(camera2CameraControl, 11), camera2CameraControl.d);
                            camera2CameraControl.b = false;
                            return;
                        }
                        return;
                    }
                    // On deactivation, any outstanding completer g is failed with
                    // OperationCanceledException and then cleared. A later deactivation therefore
                    // finds null and completes nothing twice.
                    CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                    CallbackToFutureAdapter.Completer completer = camera2CameraControl.g;
                    if (completer != null) {
                        completer.d(operationCanceledException);
                        camera2CameraControl.g = null;
                        return;
                    }
                    return;
                }
                return;
            case 4:
                DownloadHelper.d((DownloadHelper) this.target, this.flag);
                return;
            case 5:
                FetchImpl.B((Func) this.target, this.flag);
                return;
            default:
                PreCacheHelper.c((PreCacheHelper) this.target, this.flag);
                return;
        }
    }
}
