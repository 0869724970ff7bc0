/*
 * Lets a FaceAuthorizationActivity hand one of its two static composable bodies to Compose as a
 * Function2 of a Composer and a boxed int. Mode 0 runs contentComposable and any other mode runs
 * innerContentComposable, each given the captured activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity;

import kotlin.jvm.functions.Function2;

public final class FaceAuthorizationContent implements Function2 {

    public final int mode;
    public final FaceAuthorizationActivity activity;

    public FaceAuthorizationContent(FaceAuthorizationActivity faceAuthorizationActivity, int mode) {
        this.mode = mode;
        this.activity = faceAuthorizationActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches need the same cast and unboxing, so they happen once before the switch and
        // fail in either mode on a wrong argument type.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0:
                return FaceAuthorizationActivity.contentComposable(this.activity, composer, intValue);
            default:
                return FaceAuthorizationActivity.innerContentComposable(this.activity, composer, intValue);
        }
    }
}
