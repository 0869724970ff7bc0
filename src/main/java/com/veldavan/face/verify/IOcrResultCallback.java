package com.veldavan.face.verify;

import com.veldavan.face.api.IDTUIListener;

/**
 * The host app's listener of an OCR session: told when the session starts; gives the UI customisation.
 */
public interface IOcrResultCallback {
    void init();

    IDTUIListener getUiCustomListener();
}
