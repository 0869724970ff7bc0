package com.veldavan.face.ocr.api;

import android.graphics.Bitmap;

import com.veldavan.face.network.model.OCRInfo;
import com.veldavan.face.ocr.ITakePhotoPresenter;
import com.veldavan.face.ocr.OCRConst;
import com.veldavan.face.ocr.entify.ErrorModel;

/**
 * What the OCR pages ask of the flow: permissions, photo sources, stages, recognition and exit.
 */
public interface IOCRCallback {
    /** True when the camera may be used; otherwise the permission is asked for. */
    boolean checkPermission();

    void choosePhoto();

    OCRConst.OCRStage getCurrentStage();

    /** Moves to the next stage; a failure is written into errorModel.errorDesc. */
    OCRConst.OCRStage nextStage(ErrorModel errorModel);

    ITakePhotoPresenter getOCRTakePhotoPresenter();

    void startOCRIdentify(Bitmap photo, String side);

    /** The user's corrections of the recognised info; a message when they are not valid, else null. */
    String updateOcrInfo(OCRInfo info);

    void onTakePhotoCloseClick();

    void onError(String errorCode);

    void onExit();
}
