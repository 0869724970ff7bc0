package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.Collections;
import java.util.List;

public final class ListCameraFilter implements CameraFilter {
    // 0 keeps every camera, any other value keeps none
    public int mode;

    @Override
    public final List a(List list) {
        // Mode 0 returns the caller's list itself, not a copy; other modes return the shared
        // immutable empty list.
        switch (this.mode) {
            case 0:
                int i2 = CameraFilters.a;
                return list;
            default:
                int i3 = CameraFilters.a;
                return Collections.EMPTY_LIST;
        }
    }
}
