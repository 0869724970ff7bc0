/*
 * Static helpers that each make a single platform call on a view, a layout builder or a camera
 * size they are given, keeping no state of their own.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.text.StaticLayout;
import android.util.Size;
import android.view.View;

public abstract class ApiCompat2 {
    public static void disableContentSensitivity(View view) {
        view.setContentSensitivity(0);
    }

    /**
     * The parameters arrive as size then format and are swapped into the format-first order that
     * the OutputConfiguration constructor takes.
     */
    public static OutputConfiguration createOutputConfiguration(Size size, int format) {
        return new OutputConfiguration(format, size);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void enableContentSensitivity(View view) {
        view.setContentSensitivity(1);
    }
}
