/*
 * Runnable over a camera SurfaceEdge. Variant 0 posts a variant 1 copy of itself to the executor
 * returned by CameraXExecutors.d(). Variant 1 calls f on the edge unless the edge's field n is
 * true.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.processing.SurfaceEdge;

public final class SurfaceEdgeRunnable implements Runnable {
    public final int variant;
    public final SurfaceEdge edge;

    public SurfaceEdgeRunnable(SurfaceEdge surfaceEdge, int variant) {
        this.variant = variant;
        this.edge = surfaceEdge;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        SurfaceEdge surfaceEdge = this.edge;
        switch (variant) {
            case 0:
                // Re-posts itself as variant 1 on the executor.
                CameraXExecutors.d().execute(new SurfaceEdgeRunnable(surfaceEdge, 1));
                return;
            default:
                // Field n is checked when the posted task runs, not when it was posted.
                if (!surfaceEdge.n) {
                    surfaceEdge.f();
                    return;
                }
                return;
        }
    }
}
