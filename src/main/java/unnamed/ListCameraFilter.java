/*
 * Filters CameraX camera lists by mode; a new instance has mode 0 and hands back the incoming list
 * itself, not a copy.
 */
package unnamed;

import androidx.camera.core.CameraFilter;

import java.util.Collections;
import java.util.List;

public final class ListCameraFilter implements CameraFilter {
    // 0 keeps every camera, any other value keeps none
    public int mode;

    @Override
    public final List filter(List list) {
        switch (this.mode) {
            case 0:
                return list;
            default:
                return Collections.EMPTY_LIST;
        }
    }
}
