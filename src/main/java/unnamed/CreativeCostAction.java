/*
 * Runs one view-model action against a single cost request when invoked as a no-argument function.
 * The action is selected by kind, and every branch passes request.getId() to the view model.
 * Nothing is cached, so each invocation calls the view model again.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeCostRequest;
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreativeCostAction implements Function0 {
    // Selects which view-model action runs.
    public final int kind;

    public final AICreativeRp viewModel;

    public final CreativeCostRequest request;

    public CreativeCostAction(AICreativeRp aICreativeRp, CreativeCostRequest creativeCostRequest, int i) {
        this.kind = i;
        this.viewModel = aICreativeRp;
        this.request = creativeCostRequest;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CreativeCostRequest request = this.request;
        AICreativeRp viewModel = this.viewModel;
        // Kinds 0 and 1 both reject the cost. Kind 2 returns the view model's answer instead of
        // Unit. Kind 3 and any higher value confirm.
        switch (i) {
            case 0:
                viewModel.rejectCost(request.getId());
                return unit;
            case 1:
                viewModel.rejectCost(request.getId());
                return unit;
            case 2:
                // The check's result is returned as it is, so callers of kind 2 receive that value
                // rather than Unit.
                return viewModel.isCostRequestActive(request.getId());
            default:
                viewModel.confirmCost(request.getId());
                return unit;
        }
    }
}
