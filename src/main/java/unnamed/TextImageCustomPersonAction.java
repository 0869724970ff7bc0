/*
 * Runs one of three actions on TextImageCustomPersonRp for a fixed personId. Mode 0 releases the
 * pending plan, mode 1 asks whether a plan is pending, and any other mode starts generation.
 */
package unnamed;


import com.selretix.chanjing.ui.navigation.textimagecustomperson.vm.TextImageCustomPersonRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextImageCustomPersonAction implements Function0 {
    public final int mode;
    public final TextImageCustomPersonRp viewModel;
    public final long personId;

    public TextImageCustomPersonAction(TextImageCustomPersonRp textImageCustomPersonRp, long personId, int mode) {
        this.mode = mode;
        this.viewModel = textImageCustomPersonRp;
        this.personId = personId;
    }

    @Override
    public final Object invoke() {
        long personId = this.personId;
        TextImageCustomPersonRp textImageCustomPersonRp = this.viewModel;
        switch (this.mode) {
            case 0:
                textImageCustomPersonRp.releasePendingPlan(personId);
                return Unit.INSTANCE;
            case 1:
                // Only this mode returns the view model's answer instead of Unit. A primitive
                // result is boxed, because invoke returns Object.
                return textImageCustomPersonRp.isPendingPlan(personId);
            default:
                textImageCustomPersonRp.startGeneration(personId);
                return Unit.INSTANCE;
        }
    }
}
