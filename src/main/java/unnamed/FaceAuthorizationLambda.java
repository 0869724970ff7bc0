/*
 * Defers one of four FaceAuthorizationScreenKt button composables. Each receives the same stored
 * FaceAuthorizationRp plus the Composer and int supplied when the lambda is invoked.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt;
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.jvm.functions.Function2;

public final class FaceAuthorizationLambda implements Function2 {
    public final int caseIndex;
    public final FaceAuthorizationRp faceAuthorizationRp;

    public FaceAuthorizationLambda(FaceAuthorizationRp faceAuthorizationRp, int caseIndex) {
        this.caseIndex = caseIndex;
        this.faceAuthorizationRp = faceAuthorizationRp;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Index 0 and 1 pick the revoke confirm and dismiss buttons, 2 picks the new-application
        // confirm button, and 3 or any other value falls to the new-application dismiss button.
        // The int argument must be a boxed Integer.
        switch (caseIndex) {
            case 0:
                return FaceAuthorizationScreenKt.revokeConfirmButton(this.faceAuthorizationRp, (Composer) composer, ((Integer) i).intValue());
            case 1:
                return FaceAuthorizationScreenKt.revokeDialogDismissButton(this.faceAuthorizationRp, (Composer) composer, ((Integer) i).intValue());
            case 2:
                return FaceAuthorizationScreenKt.newApplicationConfirmButton(this.faceAuthorizationRp, (Composer) composer, ((Integer) i).intValue());
            default:
                return FaceAuthorizationScreenKt.newApplicationDismissButton(this.faceAuthorizationRp, (Composer) composer, ((Integer) i).intValue());
        }
    }
}
