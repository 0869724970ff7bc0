/*
 * A Runnable that holds one target object and two ints, and on run either restores a
 * CameraController field and logs the use-case bitmasks, or pushes both ints into a SurfaceEdge.
 * The variant is fixed at construction and picks the branch. Variant 0 takes the CameraController
 * path and every other value takes the SurfaceEdge path, so the target's type must match the
 * variant or the cast throws.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.view.CameraController;

public final class CameraStateUpdater implements Runnable {
    public final int variant;
    public final int secondaryValue;
    public final Object target;
    public final int primaryValue;

    public CameraStateUpdater(Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.target = obj;
        this.primaryValue = i;
        this.secondaryValue = i2;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                CameraController cameraController = (CameraController) this.target;
                ImageCapture.ScreenFlash screenFlash = CameraController.P;
                cameraController.b = this.primaryValue;
                // Both masks are printed in binary without padding: a secondaryValue of 5 prints
                // as 101 and a primaryValue of 3 prints as 11.
                Logger.g("CameraController", "setEnabledUseCases: failed to enable use cases properly for enabledUseCases = " + Integer.toBinaryString(this.secondaryValue) + ", restoring back previous values " + Integer.toBinaryString(this.primaryValue));
                break;
            default:
                SurfaceEdge surfaceEdge = (SurfaceEdge) this.target;
                // primaryValue is compared with field i and secondaryValue with field h. A field
                // is written only when it differs from the new value.
                int i = this.secondaryValue;
                int i2 = 0;
                int i3 = surfaceEdge.i;
                int i4 = this.primaryValue;
                if (i3 != i4) {
                    surfaceEdge.i = i4;
                    i2 = 1;
                }
                if (surfaceEdge.h != i) {
                    surfaceEdge.h = i;
                    i2 = 1;
                }
                // g() is called only when at least one of the two fields actually changed.
                // Repeating the same pair of values leaves the edge untouched and makes no call.
                if (i2 != 0) {
                    surfaceEdge.g();
                    break;
                }
                break;
        }
    }
}
