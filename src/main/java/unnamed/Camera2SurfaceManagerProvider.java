/*
 * Supplies Camera2 device surface managers to the camera core, building each one from the given
 * context, camera manager object and set.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class Camera2SurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final Camera2DeviceSurfaceManager newInstance(Context context, Object cameraManager, Set set) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, cameraManager, set);
        }
        catch(CameraUnavailableException e) {
            throw new InitializationException(e);
        }
    }
}
