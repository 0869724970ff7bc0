/*
 * Runnable that calls one of two no-argument methods on a DeferrableSurface, so that call can be
 * posted to an executor.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceReleaseTask implements Runnable {
    public final int kind;
    public final DeferrableSurface surface;

    public SurfaceReleaseTask(DeferrableSurface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DeferrableSurface deferrableSurface = this.surface;
        // Kind 0 calls a(), and any other kind calls b().
        switch (i) {
            case 0:
                deferrableSurface.a();
                return;
            default:
                deferrableSurface.b();
                return;
        }
    }
}
