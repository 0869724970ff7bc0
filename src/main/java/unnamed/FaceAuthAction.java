/*
 * Two actions bound to a face authorization activity. Kind 0 finishes the activity with result -1
 * when its repository reports a valid session and the current state allows finishing; otherwise it
 * does nothing. Any other kind returns a new FaceAuthorizationActivity$rp$2$1 bound to the
 * activity instead of Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.faceauthorization.proto.FaceAuthorizationState;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity;
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity$rp$2$1;
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceAuthAction implements Function0 {
  public final int kind;
  public final FaceAuthorizationActivity activity;
  public FaceAuthAction(FaceAuthorizationActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
  @Override
  public final Object invoke() {
    int kind = this.kind;
    FaceAuthorizationActivity activity = this.activity;
    switch (kind) {
      case 0: {
        int resultCanceled = FaceAuthorizationActivity.RESULT_CANCELED;
        // The repository is read from rp on every call, so the checks use its current session and
        // state.
        FaceAuthorizationRp faceRp = (FaceAuthorizationRp) activity.rp.getValue();
        if (faceRp.isSessionValid()
            && ((FaceAuthorizationState) faceRp.state.getValue()).getCanFinish()) {
          // -1 is Android's Activity.RESULT_OK; it is set before finish so the caller receives it.
          activity.setResult(-1);
          activity.finish();
        }
        return Unit.INSTANCE;
      }
      default: {
        int resultCanceled = FaceAuthorizationActivity.RESULT_CANCELED;
        return new FaceAuthorizationActivity$rp$2$1(activity);
      }
    }
  }
}
