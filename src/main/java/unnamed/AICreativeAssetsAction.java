/*
 * Zero-argument callback that clears one piece of state on an AICreativeAssetsRp view model and
 * returns Unit, so it can be passed where a Kotlin () -> Unit lambda is expected.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AICreativeAssetsAction implements Function0 {
    // 0 and 1 clear the message, any other value clears the current task.
    public final int kind;
    public final AICreativeAssetsRp viewModel;

    public AICreativeAssetsAction(AICreativeAssetsRp viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AICreativeAssetsRp assetsViewModel = this.viewModel;
        // Cases 0 and 1 do the same work, and any other kind, including negatives, falls to the
        // default and clears the task instead.
        switch (this.kind) {
            case 0:
                assetsViewModel.setMessage(null);
                return Unit.INSTANCE;
            case 1:
                assetsViewModel.setMessage(null);
                return Unit.INSTANCE;
            default:
                assetsViewModel.setCurrentTask(null);
                return Unit.INSTANCE;
        }
    }
}
