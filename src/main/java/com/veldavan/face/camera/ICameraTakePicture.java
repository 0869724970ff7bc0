package com.veldavan.face.camera;

import android.graphics.Bitmap;

public interface ICameraTakePicture {
    void onPictureTaken(Bitmap bitmap);
}
