/*
 * Wraps two reactions to an insufficient-balance dialog event as a no-argument callback. Kind 0
 * cancels the submission for the event's operation and returns Unit. Any other kind returns what
 * isCurrentSubmission gives for that operation.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp;
import com.selretix.chanjing.ui.navigation.aigc.vm.Dialog4Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsufficientBalanceAction implements Function0 {
    /**
     * Both kinds cast this to Dialog4Event.InsufficientBalance at invoke time, so any other
     * subtype fails there with ClassCastException.
     */
    public final Dialog4Event event;
    public final int kind;
    public final AigcVideoGenerateRp viewModel;

    public InsufficientBalanceAction(AigcVideoGenerateRp aigcVideoGenerateRp, Dialog4Event dialog4Event, int i) {
        this.kind = i;
        this.viewModel = aigcVideoGenerateRp;
        this.event = dialog4Event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.cancelVideoSubmission(((Dialog4Event.InsufficientBalance) this.event).getOperation());
                return Unit.INSTANCE;
            default:
                return this.viewModel.isCurrentSubmission(((Dialog4Event.InsufficientBalance) this.event).getOperation());
        }
    }
}
