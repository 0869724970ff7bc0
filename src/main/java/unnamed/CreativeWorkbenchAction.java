/*
 * Maps a kind number to one call on the creative view model and returns Unit. Each call passes
 * null or false for every argument it takes. Kinds 2 and 3 both call showError, and kind 6 or any
 * other unlisted value opens the reference picker.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreativeWorkbenchAction implements Function0 {
    public final int kind;
    public final AICreativeRp viewModel;

    /**
     * One instance always makes the same call, so separate actions need separate instances, and
     * nothing checks the range of kind.
     */
    public CreativeWorkbenchAction(AICreativeRp aICreativeVM, int kind) {
        this.kind = kind;
        this.viewModel = aICreativeVM;
    }

    @Override
    public final Object invoke() {
        AICreativeRp aICreativeVM = this.viewModel;
        switch (this.kind) {
            case 0:
                aICreativeVM.setPreviewReference(null);
                return Unit.INSTANCE;
            case 1:
                aICreativeVM.rejectCost(null);
                return Unit.INSTANCE;
            case 2:
                aICreativeVM.showError(null);
                return Unit.INSTANCE;
            case 3:
                aICreativeVM.showError(null);
                return Unit.INSTANCE;
            case 4:
                aICreativeVM.submit(null, false, null, null);
                return Unit.INSTANCE;
            case 5:
                aICreativeVM.setExpanded(true);
                return Unit.INSTANCE;
            default:
                aICreativeVM.openReferencePicker(null);
                return Unit.INSTANCE;
        }
    }
}
