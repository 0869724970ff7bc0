/*
 * Function0 action on a FaceAuthorizationGate for one image-match failure, identified by its id.
 * Kind 0 and the default kind clear that failure through the gate. Kind 1 instead tries a retry
 * while holding the gate's lock, and every branch returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearImageMatchFailure implements Function0 {
    public final int kind;
    public final FaceAuthorizationGate.ImageMatchFailure failure;
    public final FaceAuthorizationGate gate;

    public ClearImageMatchFailure(FaceAuthorizationGate faceAuthorizationGate, FaceAuthorizationGate.ImageMatchFailure imageMatchFailure, int i) {
        this.kind = i;
        this.gate = faceAuthorizationGate;
        this.failure = imageMatchFailure;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.gate.clearImageMatchFailure(this.failure.getId());
                return Unit.INSTANCE;
            case 1: {
                FaceAuthorizationGate faceAuthorizationGate = this.gate;
                long id = this.failure.getId();
                // Holding the gate's monitor keeps the state refresh, the identity check and both
                // value updates together with respect to other code that synchronizes on the gate.
                synchronized (faceAuthorizationGate) {
                    faceAuthorizationGate.refreshState();
                    FaceAuthorizationGate.ImageMatchFailure current = (FaceAuthorizationGate.ImageMatchFailure) faceAuthorizationGate.imageMatchFailure.getValue();
                    // The code acts only if the failure currently stored is still the one this
                    // action was built for. For example, an action built for id 7 does nothing
                    // when the current failure has id 9 or when there is none.
                    if (current != null && current.getId() == id) {
                        FaceAuthorizationGate.ImageMatchFailure latest = (FaceAuthorizationGate.ImageMatchFailure) faceAuthorizationGate.imageMatchFailure.getValue();
                        // Retry only when the image does not have to be replaced first
                        if ((latest == null || !latest.getRequiresImageReplacement()) && faceAuthorizationGate.canRetry()) {
                            // The failure is cleared and its id is published as retryRequestId in
                            // the same locked step, so no reader that takes the lock can see one
                            // change without the other.
                            faceAuthorizationGate.imageMatchFailure.setValue(null);
                            faceAuthorizationGate.retryRequestId.setValue(id);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                this.gate.clearImageMatchFailure(this.failure.getId());
                return Unit.INSTANCE;
        }
    }
}
