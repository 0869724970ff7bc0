package com.veldavan.face.ocr.verify;

import com.veldavan.face.verify.IOcrResultCallback;

/**
 * The OCR entry: holds the host app's listener of the session under way.
 */
public class DTFOcrFacade {
    public static IOcrResultCallback ocrListener;
}
