/*
 * Lets one Recorder receive two kinds of callback: surface updates from an encoder input and
 * transformation changes from a surface request.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.encoder.Encoder;

import java.util.Set;

public final class RecorderSurfaceListener implements SurfaceRequest.TransformationInfoListener,
        Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final Recorder recorder;

    public RecorderSurfaceListener(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void a(Surface surface) {
        recorder.z(surface);
    }

    @Override
    public void c(SurfaceRequest.TransformationInfo transformationInfo) {
        Set set = Recorder.o0;
        // The received info replaces whatever the recorder's w field held before.
        recorder.w = transformationInfo;
    }
}
