/*
 * Replaces the completer stored in a Camera2CameraControl's g field with a new one. Any completer
 * already there is first failed with an OperationCanceledException, so the earlier waiter is not
 * left incomplete. When the control's a flag is true, the task then starts a new options future
 * built around the control's c object. A CameraControlListener observes that future on the
 * executor held in d. Kind 0 and every other kind run identical steps.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraControlRunnable implements Runnable {
    /**
     * Only picks a switch branch; both branches do the same thing.
     */
    public final int kind;
    public final Camera2CameraControl control;
    /**
     * The new completer that takes over control.g.
     */
    public final CallbackToFutureAdapter.Completer completer;

    public CameraControlRunnable(Camera2CameraControl camera2CameraControl, CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.control = camera2CameraControl;
        this.completer = completer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CallbackToFutureAdapter.Completer newSession = this.completer;
        Camera2CameraControl control = this.control;
        switch (kind) {
            case 0:
                // b is raised first and lowered only after a new future has been started, so it
                // stays true whenever a is false.
                control.b = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                // An earlier completer still stored is failed with the cancellation exception and
                // cleared before the new one replaces it.
                Object pending = control.g;
                if (pending != null) {
                    ((CallbackToFutureAdapter.Completer) pending).setException(operationCanceledException);
                    control.g = null;
                }
                control.g = newSession;
                // When a is false, the new completer is only stored and nothing is started here.
                if (control.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl = control.c;
                    // getClass() throws a NullPointerException if control.c is null, before any
                    // future is built.
                    camera2CameraControlImpl.getClass();
                    ListenableFuture future = Futures.h(CallbackToFutureAdapter.getFuture(new CameraOptionsTask(camera2CameraControlImpl, 0)));
                    future.addListener(new CameraControlListener(control, 11), control.d);
                    control.b = false;
                }
                return;
            default:
                // Repeats the kind 0 sequence step for step.
                control.b = true;
                CameraControl.OperationCanceledException operationCanceledException2 = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Object pending2 = control.g;
                if (pending2 != null) {
                    ((CallbackToFutureAdapter.Completer) pending2).setException(operationCanceledException2);
                    control.g = null;
                }
                control.g = newSession;
                if (control.a) {
                    Camera2CameraControlImpl camera2CameraControlImpl2 = control.c;
                    camera2CameraControlImpl2.getClass();
                    ListenableFuture future2 = Futures.h(CallbackToFutureAdapter.getFuture(new CameraOptionsTask(camera2CameraControlImpl2, 0)));
                    future2.addListener(new CameraControlListener(control, 11), control.d);
                    control.b = false;
                }
                return;
        }
    }
}
