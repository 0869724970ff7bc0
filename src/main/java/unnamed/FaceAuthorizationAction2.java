/*
 * Turns one fixed view-model call into a no-argument callback that returns Unit, chosen by the
 * selector given at construction. Several selectors share a call: 0 and 6 clear the agreed flag, 1
 * and 2 set it, 3 and any value outside 0 to 6 clear the revoke target, and 4 and 5 load history
 * with false and true respectively.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceAuthorizationAction2 implements Function0 {
    public final int selector;
    public final FaceAuthorizationRp viewModel;

    @Override
    public final Object invoke() {
        FaceAuthorizationRp scriptEditViewModel = this.viewModel;
        switch (this.selector) {
            case 0:
                scriptEditViewModel.setAgreed(false);
                return Unit.INSTANCE;
            case 1:
                scriptEditViewModel.setAgreed(true);
                return Unit.INSTANCE;
            case 2:
                scriptEditViewModel.setAgreed(true);
                return Unit.INSTANCE;
            case 3:
                scriptEditViewModel.setRevokeTarget(null);
                return Unit.INSTANCE;
            case 4:
                scriptEditViewModel.loadHistory(false);
                return Unit.INSTANCE;
            case 5:
                scriptEditViewModel.loadHistory(true);
                return Unit.INSTANCE;
            case 6:
                scriptEditViewModel.setAgreed(false);
                return Unit.INSTANCE;
            default:
                // Any selector not matched above, such as 7 or -1, ends here and does the same as
                // 3.
                scriptEditViewModel.setRevokeTarget(null);
                return Unit.INSTANCE;
        }
    }

    public FaceAuthorizationAction2(FaceAuthorizationRp scriptEditViewModel, int selector) {
        this.selector = selector;
        this.viewModel = scriptEditViewModel;
    }
}
