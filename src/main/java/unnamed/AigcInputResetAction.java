/*
 * Zero-argument action that hides one visibility flag of the given AigcInputRp, chosen by index,
 * and returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AigcInputResetAction implements Function0 {
    public final int index;
    public final AigcInputRp rp;

    public AigcInputResetAction(AigcInputRp rp, int index) {
        this.index = index;
        this.rp = rp;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.rp.primaryVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.rp.secondaryVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any index other than 0 or 1 behaves like 0: it clears primaryVisible and leaves
            // secondaryVisible as it is.
            default:
                this.rp.primaryVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
