/*
 * Refreshes a VideoAndDraftViewModel when invoked, passing false for kind 0 and true for any other
 * kind. It returns Unit to fit a no-argument Kotlin function.
 */
package unnamed;

import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelToggle implements Function0 {
    public final VideoAndDraftViewModel viewModel;
    public final int kind;

    public ViewModelToggle(VideoAndDraftViewModel videoAndDraftViewModel, int kind) {
        this.kind = kind;
        this.viewModel = videoAndDraftViewModel;
    }

    @Override
    public final Object invoke() {
        // Only the boolean passed to refresh differs between the two branches.
        switch (this.kind) {
            case 0:
                this.viewModel.refresh(false);
                return Unit.INSTANCE;
            default:
                this.viewModel.refresh(true);
                return Unit.INSTANCE;
        }
    }
}
