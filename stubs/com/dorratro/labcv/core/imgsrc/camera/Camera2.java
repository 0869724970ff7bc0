// Stands in for the effect SDK core's camera2 backend (vendor effect SDK core, not served). This
// build previews through android.hardware.Camera, so it extends Camera1.
package com.dorratro.labcv.core.imgsrc.camera;

public class Camera2 extends Camera1 {
    /** Uses continuous auto focus when the camera supports it. */
    public void i() {
        g();
    }
}
