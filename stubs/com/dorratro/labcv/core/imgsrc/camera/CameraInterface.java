// Stands in for the effect SDK core's camera abstraction (vendor effect SDK core, not served).
package com.dorratro.labcv.core.imgsrc.camera;

import android.graphics.SurfaceTexture;

public interface CameraInterface {
    /** Opens camera cameraId and previews into surfaceTexture; false when it cannot be opened. */
    boolean open(int cameraId, SurfaceTexture surfaceTexture);

    void close();

    /** Asks for a preview of width x height (the nearest supported size is used). */
    void f(int width, int height);

    int getPreviewWidth();

    int getPreviewHeight();

    int getOrientation();

    boolean isFront();
}
