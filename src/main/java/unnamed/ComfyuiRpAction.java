/*
 * No-argument callback bound to one ComfyuiRp and one ComfyCostCheck. Kinds 0, 1, 3 and 4 release
 * that check and return Unit. Kind 2 and every other value return whatever isCostCheckValid gives
 * for it. Several kinds share identical bodies, so the number only chooses between these two
 * effects.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyCostCheck;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComfyuiRpAction implements Function0 {
    public final int kind;

    public final ComfyuiRp rp;

    public final ComfyCostCheck check;

    public ComfyuiRpAction(ComfyuiRp comfyuiRp, ComfyCostCheck comfyCostCheck, int offset) {
        this.kind = offset;
        this.rp = comfyuiRp;
        this.check = comfyCostCheck;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.rp.releaseCostCheck(this.check);
                return Unit.INSTANCE;
            }
            case 1: {
                this.rp.releaseCostCheck(this.check);
                return Unit.INSTANCE;
            }
            // Returns the validity result itself rather than Unit, so callers using this kind get
            // a value back.
            case 2: {
                return this.rp.isCostCheckValid(this.check);
            }
            case 3: {
                this.rp.releaseCostCheck(this.check);
                return Unit.INSTANCE;
            }
            case 4: {
                this.rp.releaseCostCheck(this.check);
                return Unit.INSTANCE;
            }
            default: {
                return this.rp.isCostCheckValid(this.check);
            }
        }
    }
}
