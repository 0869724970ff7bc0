package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.core.util.Consumer;

// On a surface request result: clears the frame listener, releases the SurfaceTexture
// and the Surface, decrements the processor's surface count and lets it check for release.
public final class SurfaceReleaser implements Consumer {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(DualSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object result) {
        // The listener is detached before release so no frame callback reaches a released texture.
        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();
        // Z is lowered before d() runs, so d() sees the updated value.
        this.processor.Z--;
        this.processor.d();
    }
}
