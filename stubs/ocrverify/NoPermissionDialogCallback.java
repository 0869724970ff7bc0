// Stands in for the OCR SDK's ocrverify.NoPermissionDialogCallback (vendor SDK, not served): the answer
// to the "no camera permission" box: go to the app's settings, or end the session with Z1019.
package ocrverify;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.veldavan.face.api.IDTUICallBack;

public class NoPermissionDialogCallback implements IDTUICallBack.MessageBoxCallBack {
    private final OCRController controller;

    public NoPermissionDialogCallback(OCRController controller) {
        this.controller = controller;
    }

    @Override
    public void onOK() {
        controller.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", controller.activity.getPackageName(), null)));
        controller.finishWithError("Z1019");
    }

    @Override
    public void onCancel() {
        controller.finishWithError("Z1019");
    }
}
