package unnamed;

import com.selretix.component.dh.v.opengl.BaseGLActivity;

/**
 * Reopens the camera when it is not running; GlResourceReleaser's reopen case.
 */
public final class CameraResetter implements Runnable {
    public final BaseGLActivity activity;

    public CameraResetter(BaseGLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new GlResourceReleaser(this.activity, 1).run();
    }
}
