package com.veldavan.face.api;

/**
 * The OCR pages' UI callbacks: the flow's begin and end, the back key and message boxes.
 */
public interface IDTBaseOCRUICallBack extends IDTUICallBack {
    void onVerifyBegin();

    void onVerifyEnd();

    boolean onBackPressed();
}
