package com.veldavan.face.camera;

import android.hardware.Camera;

/**
 * The open camera: the device, taking a photo, the torch.
 */
public interface ICameraInterface {
    Camera getCamera();

    void takePhoto(ICameraTakePicture callback);

    void turnOnTakePhotoFlash();

    void turnOffTakePhotoFlash();

    String getFlashMode();
}
