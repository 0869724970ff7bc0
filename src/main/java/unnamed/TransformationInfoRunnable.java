/*
 * Runnable that delivers a stored SurfaceRequest.TransformationInfo to a stored listener's
 * onTransformationInfoUpdate when run, so the update can be posted to an executor. Both mode
 * branches read SurfaceRequest.q and then make the same listener call.
 */
package unnamed;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

public final class TransformationInfoRunnable implements Runnable {
    public final int mode;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    /**
     * The mode is the last parameter; since both branches behave alike, any int value gives the
     * same result.
     */
    public TransformationInfoRunnable(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.mode = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SurfaceRequest.TransformationInfo transformationInfo = this.info;
        SurfaceRequest.TransformationInfoListener transformationInfoListener = this.listener;
        switch (this.mode) {
            case 0:
                Range range = SurfaceRequest.q;
                // The listener runs on whatever thread executes this Runnable, and it receives the
                // exact info object given at construction.
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
            default:
                Range range2 = SurfaceRequest.q;
                // Identical delivery for every mode other than 0.
                transformationInfoListener.onTransformationInfoUpdate(transformationInfo);
                return;
        }
    }
}
