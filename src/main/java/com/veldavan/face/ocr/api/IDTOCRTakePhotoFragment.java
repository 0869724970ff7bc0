/*
 * Contract for a replaceable camera fragment: it is told the preview size and the taken picture,
 * and it reports back through ITakePhotoCallback, which also supplies the SurfaceView and the
 * current OCR stage.
 */
package com.veldavan.face.ocr.api;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.SurfaceView;

import com.veldavan.face.api.IDTBaseOCRUICallBack;
import com.veldavan.face.ocr.OCRConst;

public interface IDTOCRTakePhotoFragment extends IDTBaseOCRUICallBack {

    void onSurfaceChanged(double previewWidth, double previewHeight);

    void setTakenPicture(Bitmap img);

    void setOCRCallback(ITakePhotoCallback ocrCallback);

    interface ITakePhotoCallback{

        void onCancel();

        void onTakePhotoStart();

        void onPhotoTaken();

        void onPhotoCropped(Bitmap img,RectF frameRect);

        boolean onDetectionCheck(boolean needCrop);

        SurfaceView getSurfaceView();

        OCRConst.OCRStage getStage();

    }
}
