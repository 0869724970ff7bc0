package com.veldavan.face.api;

/**
 * UI callbacks of a face SDK screen: a message box the page shows, answered through MessageBoxCallBack.
 */
public interface IDTUICallBack {
    boolean onMessageBoxShow(String title, String message, String okButton, String cancelButton, String messageCode,
                             MessageBoxCallBack callBack);

    interface MessageBoxCallBack {
        void onOK();

        void onCancel();
    }
}
