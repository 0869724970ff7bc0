package com.veldavan.face.ocr;

/**
 * Constants of the OCR flow: its stages (card front, card back, then the move on to liveness).
 */
public class OCRConst {
    public enum OCRStage {
        DTFOCRVerifyFront,
        DTFOCRVerifyBack,
        DTFOCRVerifyTransition
    }
}
