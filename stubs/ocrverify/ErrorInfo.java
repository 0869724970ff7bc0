// Stands in for the OCR SDK's ocrverify.ErrorInfo (vendor SDK, not served): the error details an ErrorModel
// carries, which the OCR page also hands its message box as the box's answer; the SDK's handling of that
// answer is not rebuilt, so it does nothing.
package ocrverify;

import com.veldavan.face.api.IDTUICallBack;

public class ErrorInfo implements IDTUICallBack.MessageBoxCallBack {
    @Override
    public void onOK() {
    }

    @Override
    public void onCancel() {
    }
}
