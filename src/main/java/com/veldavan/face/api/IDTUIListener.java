package com.veldavan.face.api;

/**
 * The host app's UI customisation: close-button side and image of the scan page, alert texts
 * (null or empty keeps the SDK's text).
 */
public interface IDTUIListener {
    boolean onIsPageScanCloseImageLeft();

    int onPageScanCloseImage();

    String onAlertTitle(String title);

    String onAlertMessage(String message);

    String onAlertCancelButton(String cancel);

    String onAlertOKButton(String ok);
}
