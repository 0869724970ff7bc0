// Stands in for the OCR SDK's ocrverify.CommAlertOverlayListener (vendor SDK, not served): a tapped
// button of the OCR message box hides the box and goes to the box's callback.
package ocrverify;

import android.view.View;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.ocr.ui.overlay.OcrCommonOverlay;

public class CommAlertOverlayListener {
    private final OcrCommonOverlay dialog;
    private final IDTUICallBack.MessageBoxCallBack callBack;

    public CommAlertOverlayListener(OcrCommonOverlay dialog, IDTUICallBack.MessageBoxCallBack callBack) {
        this.dialog = dialog;
        this.callBack = callBack;
    }

    public void onConfirm() {
        dialog.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.onOK();
        }
    }

    public void onCancel() {
        dialog.setVisibility(View.INVISIBLE);
        if (callBack != null) {
            callBack.onCancel();
        }
    }
}
