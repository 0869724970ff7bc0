package com.dorratro.labcv.core.imgsrc.camera.focus;

import android.hardware.Camera;

/**
 * Puts the camera back into auto focus mode once a focus pass has finished.
 */
class AutoFocusStrategy$1 implements Camera.AutoFocusCallback {
    public AutoFocusStrategy$1(AutoFocusStrategy strategy) {
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
    }
}
