/*
 * Toggles the filter panel of an AICreativeReferenceSelectorRp as a Function0 returning Unit; only
 * kind 2 shows the filter, while kinds 0, 1 and every other value hide it.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferenceFilterToggle implements Function0 {
    // Selects whether the filter is shown or hidden
    public final int kind;
    public final AICreativeReferenceSelectorRp rp;

    public ReferenceFilterToggle(AICreativeReferenceSelectorRp rp, int kind) {
        this.kind = kind;
        this.rp = rp;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.rp.setFilterVisible(false);
                return Unit.INSTANCE;
            case 1:
                this.rp.setFilterVisible(false);
                return Unit.INSTANCE;
            case 2:
                // The sole branch that passes true, so changing the kind a caller passes from 2 to
                // anything else turns a show into a hide.
                this.rp.setFilterVisible(true);
                return Unit.INSTANCE;
            default:
                this.rp.setFilterVisible(false);
                return Unit.INSTANCE;
        }
    }
}
