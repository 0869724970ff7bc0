package com.veldavan.face.camera;

/**
 * What the camera view reports: errors, the preview's size (view and camera aspect ratios) and frames.
 */
public interface ICameraCallback {
    void onError(Throwable throwable);

    void onSurfaceChanged(double aspectRatio, double cameraAspectRatio);

    void onPreviewFrame(CameraData cameraData);
}
