package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class Camera2ConfigProvider implements UseCaseConfigFactory.Provider {

    /**
     * Creates a Camera2 use case config factory for the given context.
     */
    @Override
    public final Camera2UseCaseConfigFactory newInstance(Context context) {
        // A new factory is built on every call; nothing is cached here.
        return new Camera2UseCaseConfigFactory(context);
    }
}
