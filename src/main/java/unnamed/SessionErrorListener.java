/*
 * Handles a camera session error for one of several CameraX objects, with kind deciding how target
 * is cast. Kinds 0 and 1 redo session setup for an image capture or preview use case and return
 * early when it has no camera. Kind 2 fans the error out to listeners held by a session config
 * builder. Any other kind treats target as a VideoCapture.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.video.VideoCapture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object target;

    public SessionErrorListener(Object target, int n) {
        super();
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ImageCapture capture = (ImageCapture)target;
                ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                // With no camera attached there is no session to redo, so the error is ignored.
                if (capture.getCamera() == null) {
                    return;
                }
                // The result of C replaces x. C is given the id from d(), the current config and
                // the attached stream spec, which getClass null-checks first. x.k() then becomes
                // the only element of an unmodifiable list passed to A, and all of this runs
                // between z.pause() and z.resume().
                capture.z.pause();
                capture.B(true);
                String str = capture.d();
                ImageCaptureConfig config2 = (ImageCaptureConfig)capture.getCurrentConfig();
                StreamSpec streamSpec = capture.getAttachedStreamSpec();
                streamSpec.getClass();
                capture.x = capture.C(str, config2, streamSpec);
                Object[] objArray = new Object[]{capture.x.k()};
                ArrayList list = new ArrayList<Object>(1);
                Object sessionConfig = objArray[0];
                Objects.requireNonNull(sessionConfig);
                list.add(sessionConfig);
                capture.A(Collections.unmodifiableList(list));
                capture.o();
                capture.z.resume();
                break;
            }
            case 1: {
                Preview preview = (Preview)target;
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                if (preview.getCamera() == null) {
                    return;
                }
                preview.D((PreviewConfig)preview.getCurrentConfig(), preview.getAttachedStreamSpec());
                preview.o();
                break;
            }
            case 2: {
                // The builder's field n is read as an ArrayList of error listeners, and each one
                // gets the same config and error unchanged.
                for (SessionConfig.ErrorListener listener : (ArrayList<SessionConfig.ErrorListener>)((SessionConfig.ValidatingBuilder)target).n) {
                    listener.onError(config, error);
                }
                break;
            }
            default: {
                VideoCapture videoCapture = (VideoCapture)target;
                VideoCapture.Defaults defaults = VideoCapture.DEFAULT_CONFIG;
                ((VideoCapture)videoCapture).I();
            }
        }
    }
}
