/*
 * Supplies CameraX with a Camera2-based camera factory through the CameraFactory.Provider
 * interface. newInstance passes its six arguments unchanged and in the same order to a new
 * Camera2CameraFactory, so any InitializationException thrown while building it reaches the caller
 * directly.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;

public final class Camera2CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final Camera2CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector availableCamerasSelector, long optimizedMode, CameraXConfig cameraXConfig, StreamSpecsCalculator streamSpecsCalculator) throws InitializationException {
        return new Camera2CameraFactory(context, threadConfig, availableCamerasSelector, optimizedMode, cameraXConfig, streamSpecsCalculator);
    }
}
