/*
 * Routes an ActivityResult to one of two static ScreenCaptureUtil handlers, chosen by kind,
 * passing along the util this callback was built with.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selretix.component.dh.utils.ScreenCaptureUtil;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final ScreenCaptureUtil util;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 0 goes to onCaptureResult and every other value goes to onCaptureRequestResult, so
        // any new handler needs a case before default.
        switch (this.kind) {
            case 0:
                ScreenCaptureUtil.onCaptureResult(this.util, (ActivityResult) obj);
                return;
            default:
                ScreenCaptureUtil.onCaptureRequestResult(this.util, (ActivityResult) obj);
                return;
        }
    }

    public ActivityResultHandler(ScreenCaptureUtil screenCaptureUtil, int i) {
        this.kind = i;
        this.util = screenCaptureUtil;
    }
}
