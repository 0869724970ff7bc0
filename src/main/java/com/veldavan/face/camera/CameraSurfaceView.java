package com.veldavan.face.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview of the face SDK (android.hardware.Camera): opens the back or front camera when
 * the surface is there, shows the preview, reports its size and frames, and takes photos.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /** The camera of the view that was last initialised. */
    public static ICameraInterface cameraInterface;

    private ICameraCallback cameraCallback;
    private ICameraInterface ownCameraInterface;
    private boolean frontCamera;
    private Camera camera;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, boolean frontCamera, boolean unused) {
        this.frontCamera = frontCamera;
        ownCameraInterface = new CameraInterface();
        cameraInterface = ownCameraInterface;
        getHolder().addCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cameraInterface == null && ownCameraInterface != null) {
            cameraInterface = ownCameraInterface;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cameraInterface == ownCameraInterface) {
            cameraInterface = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCameraCallback(ICameraCallback callback) {
        this.cameraCallback = callback;
    }

    public ICameraInterface getCameraInterface() {
        return cameraInterface;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            Camera.CameraInfo info = new Camera.CameraInfo();
            int id = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    id = i;
                    break;
                }
            }
            camera = Camera.open(id);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback((data, cam) -> {
                if (cameraCallback != null) {
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    cameraCallback.onPreviewFrame(new CameraData(data, size.width, size.height));
                }
            });
            camera.startPreview();
        } catch (Exception e) {
            if (cameraCallback != null) {
                cameraCallback.onError(e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera != null && cameraCallback != null && height > 0) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The preview size is landscape; the screen is portrait.
            cameraCallback.onSurfaceChanged((double) width / height, (double) size.height / size.width);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private final class CameraInterface implements ICameraInterface {
        @Override
        public Camera getCamera() {
            return camera;
        }

        @Override
        public void takePhoto(ICameraTakePicture callback) {
            if (camera == null) {
                return;
            }
            camera.takePicture(null, null, (data, cam) ->
                    callback.onPictureTaken(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length)));
        }

        @Override
        public void turnOnTakePhotoFlash() {
            setFlash(Camera.Parameters.FLASH_MODE_TORCH);
        }

        @Override
        public void turnOffTakePhotoFlash() {
            setFlash(Camera.Parameters.FLASH_MODE_OFF);
        }

        @Override
        public String getFlashMode() {
            return camera == null ? null : camera.getParameters().getFlashMode();
        }

        private void setFlash(String mode) {
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }
}
