/*
 * Turns three face authorization callbacks into one Function1 that forwards to
 * FaceAuthorizationRp. Kind 0 applies a FaceAuthorizationRecord, kind 1 shows a String message,
 * and any other kind selects a video by Uri. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.net.Uri;

import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord;
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class FaceAuthorizationAction implements Function1 {
    public final int kind;
    public final FaceAuthorizationRp rp;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.rp.applyRecord((FaceAuthorizationRecord) obj);
                return Unit.INSTANCE;
            case 1:
                String message = (String) obj;
                // The message is dropped without any call when isSessionValid returns false.
                if (this.rp.isSessionValid()) {
                    this.rp.showMessage(message);
                }
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                // A null Uri is ignored, and selectVideo is not called.
                if (uri != null) {
                    this.rp.selectVideo(uri);
                }
                return Unit.INSTANCE;
        }
    }

    public FaceAuthorizationAction(FaceAuthorizationRp faceAuthorizationRp, int kind) {
        this.kind = kind;
        this.rp = faceAuthorizationRp;
    }
}
