/*
 * A CameraX CameraFilter whose behaviour depends on kind. Kind 0 keeps the one camera whose
 * Camera2 id equals the captured string. Any other kind hands the whole list to the captured
 * CameraInfoInternal's b method and returns its result.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraInfoInternal;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CameraIdFilter implements CameraFilter {
    public final int kind;
    // A camera id for kind 0, otherwise the camera info that does the filtering.
    public final Object argument;

    public CameraIdFilter(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // androidx.camera.core.CameraFilter
    public final List filter(List cameras) {
        List listSingletonList;
        switch (this.kind) {
            case 0:
                String str = (String) this.argument;
                Iterator it = cameras.iterator();
                while (true) {
                    // When no camera matches, the miss is reported through AssertionLog and the
                    // filter returns null rather than an empty list.
                    if (!it.hasNext()) {
                        AssertionLog.report(Strings.concat("No camera can be find for id: ", str));
                        listSingletonList = null;
                        break;
                    }
                    CameraInfo cameraInfo = (CameraInfo) it.next();
                    // The captured id is the receiver of equals, so it must not be null; the first
                    // match wins and any later camera with the same id is ignored.
                    if (str.equals(Camera2CameraInfo.from(cameraInfo).getCameraId())) {
                        // singletonList gives a one-element list that cannot be modified.
                        listSingletonList = Collections.singletonList(cameraInfo);
                        break;
                    }
                }
                return listSingletonList;
            default:
                return ((CameraInfoInternal) this.argument).b(cameras);
        }
    }
}
