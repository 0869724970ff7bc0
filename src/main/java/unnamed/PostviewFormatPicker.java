/*
 * Picks a postview format from the supported list by checking codes 35, 256 and 4101 in that
 * order. Returns the first one present, or 0 when none match.
 */
package unnamed;

import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.Config;

import java.util.ArrayList;

public final class PostviewFormatPicker implements CameraConfig.PostviewFormatSelector {
    @Override // androidx.camera.core.impl.CameraConfig.PostviewFormatSelector
    public final int a(ArrayList arrayList) {
        Config.Option option = CameraConfig.a;
        // contains boxes the literal to an Integer, so a match needs the list to hold Integer
        // values.
        if (arrayList.contains(35)) {
            return 35;
        }
        if (arrayList.contains(256)) {
            return 256;
        }
        return arrayList.contains(4101) ? 4101 : 0;
    }
}
