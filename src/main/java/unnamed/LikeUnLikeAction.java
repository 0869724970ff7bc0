/*
 * Submits a like-state change for one item id through the view model when invoked. Variant 0 sends
 * 1 as the third argument together with a SupplierDispatcher callback. Any other variant sends 0
 * and passes no callback.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LikeUnLikeAction implements Function0 {
    public final int variant;
    public final String id;
    public final LikeUnLikeViewModel viewModel;

    public LikeUnLikeAction(String str, LikeUnLikeViewModel likeUnLikeViewModel, int i) {
        this.variant = i;
        this.id = str;
        this.viewModel = likeUnLikeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        String str = this.id;
        LikeUnLikeViewModel likeUnLikeViewModel = this.viewModel;
        switch (i) {
            case 0:
                // A null id skips the submission entirely and still returns Unit, so no view-model
                // call happens.
                if (str == null) {
                    return Unit.INSTANCE;
                }
                // A fresh SupplierDispatcher is built on every invocation rather than shared
                // between calls.
                likeUnLikeViewModel.submitLikeState(str, 1, 1, new SupplierDispatcher(18), null);
                return Unit.INSTANCE;
            default:
                if (str == null) {
                    return Unit.INSTANCE;
                }
                likeUnLikeViewModel.submitLikeState(str, 1, 0, null, null);
                return Unit.INSTANCE;
        }
    }
}
