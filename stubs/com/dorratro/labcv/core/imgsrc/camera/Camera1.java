// Stands in for the effect SDK core's android.hardware.Camera backend (vendor effect SDK core, not served).
package com.dorratro.labcv.core.imgsrc.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.util.List;

@SuppressWarnings("deprecation")
public class Camera1 implements CameraInterface {
    private Camera camera;
    private int requestWidth = 1280;
    private int requestHeight = 720;
    private int previewWidth;
    private int previewHeight;
    private int orientation;
    private boolean front;
    private boolean continuousFocus;

    /** Uses continuous auto focus when the camera supports it. */
    public void g() {
        continuousFocus = true;
    }

    @Override
    public void f(int width, int height) {
        requestWidth = width;
        requestHeight = height;
    }

    @Override
    public boolean open(int cameraId, SurfaceTexture surfaceTexture) {
        close();
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            orientation = info.orientation;
            camera = Camera.open(cameraId);
            Camera.Parameters params = camera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = params.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (best == null || Math.abs(size.width * size.height - requestWidth * requestHeight)
                            < Math.abs(best.width * best.height - requestWidth * requestHeight)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
            }
            List<String> focusModes = params.getSupportedFocusModes();
            if (continuousFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(params);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            close();
            return false;
        }
    }

    @Override
    public void close() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    @Override
    public boolean isFront() {
        return front;
    }
}
