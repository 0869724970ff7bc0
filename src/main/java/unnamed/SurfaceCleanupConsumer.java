/*
 * Releases camera surface resources when it receives a request result or an output event. The
 * roles of holder and resource depend on the mode. In mode 0, holder is a Surface and resource is
 * its SurfaceTexture. In mode 1, they are a DefaultSurfaceProcessor and a SurfaceOutput. In any
 * other mode, they are a DualSurfaceProcessor and a SurfaceOutput. The argument received is cast
 * but never read, so only the captured objects decide what is released.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

public final class SurfaceCleanupConsumer implements Consumer {
    public final int mode;
    public final Object holder;
    public final Object resource;

    public SurfaceCleanupConsumer(Object obj, Object obj2, int i) {
        this.mode = i;
        this.holder = obj;
        this.resource = obj2;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        try {
            int i = this.mode;
            Object obj2 = this.resource;
            Object obj3 = this.holder;
            switch (i) {
                case 0:
                    Surface surface = (Surface) obj3;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) obj2;
                    SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                    // The Surface is released before the SurfaceTexture it was made from.
                    surface.release();
                    surfaceTexture.release();
                    break;
                case 1:
                    DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) obj3;
                    SurfaceOutput surfaceOutput = (SurfaceOutput) obj2;
                    SurfaceOutput.Event event = (SurfaceOutput.Event) obj;
                    // The output is closed even when the processor holds no matching surface.
                    surfaceOutput.close();
                    // The map entry is removed and read in one step. If this output was never
                    // registered or was already handled, the result is null and the renderer calls
                    // below are skipped.
                    Surface surface2 = (Surface) defaultSurfaceProcessor.c0.remove(surfaceOutput);
                    if (surface2 != null) {
                        OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.V;
                        GLUtils.d(openGlRenderer.a_5, true);
                        GLUtils.c(openGlRenderer.c);
                        // These renderer calls run only for a surface that was just removed from
                        // the map, so a second event for the same output does not reach them.
                        openGlRenderer.i(surface2, true);
                    }
                    break;
                default:
                    DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) obj3;
                    SurfaceOutput surfaceOutput2 = (SurfaceOutput) obj2;
                    SurfaceOutput.Event event2 = (SurfaceOutput.Event) obj;
                    surfaceOutput2.close();
                    // This branch does the same as mode 1, but uses the dual processor's map and
                    // renderer.
                    Surface surface3 = (Surface) dualSurfaceProcessor.c0.remove(surfaceOutput2);
                    if (surface3 != null) {
                        OpenGlRenderer openGlRenderer2 = dualSurfaceProcessor.V;
                        GLUtils.d(openGlRenderer2.a_5, true);
                        GLUtils.c(openGlRenderer2.c);
                        openGlRenderer2.i(surface3, true);
                    }
                    break;
            }
        } catch (Throwable th) {
            // Any throwable from the steps above, checked or not, propagates with its own type,
            // because accept cannot declare checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
