/*
 * Runs one of two cancellation actions on a SurfaceRequest as a Runnable. Kind 0 calls its c
 * method, and any other kind calls cancel(true) on its field h.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceRequestCanceller implements Runnable {
    public final SurfaceRequest request;
    public final int kind;

    public SurfaceRequestCanceller(SurfaceRequest surfaceRequest, int i) {
        this.kind = i;
        this.request = surfaceRequest;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.request.c();
                return;
            default:
                SurfaceRequest surfaceRequest = this.request;
                Range range = SurfaceRequest.q;
                surfaceRequest.h.cancel(true);
                return;
        }
    }
}
