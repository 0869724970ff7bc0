/*
 * Holds five untyped arguments and a flag so that one of two library calls can run later as a
 * Runnable. Id 0 casts them to a text style, layout direction, string, density and font resolver
 * for a BasicText call. Any other id treats them as the VideoCapture, surface edge, camera, config
 * and timebase of a video surface setup. The caller must store the values in the order the chosen
 * case casts them.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class DeferredTaskRunnable implements Runnable {
    private final int id;
    /**
     * These fields are typed only by the casts in run(). A mismatch therefore shows up as
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;

    public DeferredTaskRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean z) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                BasicText_androidKt.c((TextStyle) this.first, (LayoutDirection) this.second, (String) this.third, (Density) this.fourth, (FontFamily.Resolver) this.fifth, this.flag);
                break;
            default:
                VideoCapture videoCapture = (VideoCapture) this.first;
                SurfaceEdge surfaceEdge = (SurfaceEdge) this.second;
                CameraInternal cameraInternal = (CameraInternal) this.third;
                VideoCaptureConfig videoCaptureConfig = (VideoCaptureConfig) this.fourth;
                Timebase timebase = (Timebase) this.fifth;
                boolean z = this.flag;
                VideoCapture.Defaults defaults = VideoCapture.G;
                // Only act if the camera is still the one this task was created for.
                if (cameraInternal == videoCapture.getCamera()) {
                    // The value that the surface edge returns for this camera is stored in the
                    // VideoCapture's w field. It is then handed, with the timebase and the flag,
                    // to the config's video output before K() runs.
                    videoCapture.w = surfaceEdge.d(cameraInternal, true);
                    videoCaptureConfig.getVideoOutput().e(videoCapture.w, timebase, z);
                    videoCapture.K();
                    break;
                }
                break;
        }
    }
}
