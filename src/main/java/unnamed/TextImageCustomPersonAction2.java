/*
 * Binds a TextImageCustomPersonRp to one of four no-argument actions chosen by kind, each
 * returning Unit. Kinds 0 and 1 both clear authorization. Kind 2 activates the model and starts
 * price refresh and polling, and any other kind deactivates it and stops polling. Every branch
 * first calls TextImageCustomPersonScreenKt.getCardShape.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImagePriceTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class TextImageCustomPersonAction2 implements Function0 {
    public final int kind;
    public final TextImageCustomPersonRp viewModel;

    public TextImageCustomPersonAction2(TextImageCustomPersonRp textImageCustomPersonRp, int i) {
        this.kind = i;
        this.viewModel = textImageCustomPersonRp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TextImageCustomPersonRp textImageCustomPersonRp = this.viewModel;
        switch (i) {
            case 0:
                RoundedCornerShape roundedCornerShape = TextImageCustomPersonScreenKt.getCardShape();
                textImageCustomPersonRp.clearAuthorization();
                return Unit.INSTANCE;
            case 1:
                RoundedCornerShape roundedCornerShape2 = TextImageCustomPersonScreenKt.getCardShape();
                textImageCustomPersonRp.clearAuthorization();
                return Unit.INSTANCE;
            case 2:
                RoundedCornerShape roundedCornerShape3 = TextImageCustomPersonScreenKt.getCardShape();
                // active is set before the price steps and ensurePolling, so it is already true
                // while they run.
                textImageCustomPersonRp.active = true;
                textImageCustomPersonRp.invalidateCommittedPrice();
                // Only the Draft target is invalidated here, with a null second argument; the
                // committed price has its own call just above.
                textImageCustomPersonRp.invalidatePrice(TextImagePriceTarget.Draft, null);
                textImageCustomPersonRp.ensurePolling();
                return Unit.INSTANCE;
            default:
                RoundedCornerShape roundedCornerShape4 = TextImageCustomPersonScreenKt.getCardShape();
                textImageCustomPersonRp.active = false;
                textImageCustomPersonRp.resetState(false);
                // Reading, cancelling and clearing pollingJob all happen under pollLock, so other
                // code that takes the same lock never sees a cancelled job still stored; a null
                // job is skipped.
                synchronized (textImageCustomPersonRp.pollLock) {
                    Job job = textImageCustomPersonRp.pollingJob;
                    if (job != null) {
                        ((JobSupport) job).cancel(null);
                    }
                    textImageCustomPersonRp.pollingJob = null;
                }
                return Unit.INSTANCE;
        }
    }
}
