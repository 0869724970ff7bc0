/*
 * Implements VideoOutput by passing every incoming SurfaceRequest straight to surfaceRequest.c()
 * and nothing else.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.VideoOutput;

public final class VideoOutputCloser implements VideoOutput {
    @Override
    public final void a(SurfaceRequest surfaceRequest) {
        surfaceRequest.c();
    }
}
