/*
 * Runnable that installs a new surface request and timebase on a Recorder and passes them to its f
 * method with true.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;

public final class RecorderSurfaceUpdate implements Runnable {

    public final Recorder recorder;
    public final SurfaceRequest request;
    public final Timebase timebase;
    public final boolean enabled;

    public RecorderSurfaceUpdate(Recorder recorder, SurfaceRequest request, Timebase timebase, boolean z) {
        this.recorder = recorder;
        this.request = request;
        this.timebase = timebase;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Recorder recorder = this.recorder;
        // If a previous request is stored and its h is not done, c is called on that old request
        // before the fields are overwritten.
        if (!(recorder.B == null || recorder.B.h.isDone())) {
            recorder.B.c();
        }
        recorder.n0 = this.enabled;
        recorder.B = this.request;
        recorder.C = this.timebase;
        recorder.f(recorder.B, this.timebase, true);
    }
}
