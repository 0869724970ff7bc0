/*
 * Releases what one surface request held once this Consumer is called: it clears two request
 * fields under the request's lock, detaches and releases the SurfaceTexture and Surface, then
 * updates the DefaultSurfaceProcessor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.core.util.Consumer;

public final class SurfaceProcessorCleanup implements Consumer {
    public final DefaultSurfaceProcessor processor;
    public final SurfaceRequest request;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceProcessorCleanup(final DefaultSurfaceProcessor processor, final SurfaceRequest request, final SurfaceTexture texture, final Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(final Object o) {
        DefaultSurfaceProcessor processor = this.processor;
        SurfaceRequest request = this.request;
        SurfaceTexture texture = this.texture;
        Surface surface = this.surface;
        // Both fields are cleared inside one synchronized block on request.a, so code that locks
        // the same object sees them change together.
        synchronized (request.a) {
            request.o = null;
            request.p = null;
        }
        // The frame listener is removed before the texture is released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // d0 is decremented before d() runs, so d() sees the lowered value.
        processor.d0--;
        processor.d();
    }
}
