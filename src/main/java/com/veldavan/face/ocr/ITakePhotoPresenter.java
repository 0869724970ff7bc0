/*
 * Contract for the presenter behind the photo-taking step: attachView binds it to the OCRActivity
 * and take-photo fragment, detach is its counterpart, and it exposes the taken Bitmap and an OCR
 * callback.
 */
package com.veldavan.face.ocr;

import android.graphics.Bitmap;

import com.veldavan.face.ocr.api.IDTOCRTakePhotoFragment;
import com.veldavan.face.ocr.api.IOCRCallback;
import com.veldavan.face.ocr.ui.OCRActivity;

public interface ITakePhotoPresenter {
    void attachView(OCRActivity activity, IDTOCRTakePhotoFragment photoFragment);

    Bitmap getBitmapTaken();

    void setOCRCallBack(IOCRCallback callBack);

    void detach();

    void finishVerify();
}
