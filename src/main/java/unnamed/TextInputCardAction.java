/*
 * Passes an empty string as the input value for the captured node through
 * TextInputCardKt.saveInputValue, along with the captured ComfyuiRp and TextInputViewModel.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TextInputCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextInputCardAction implements Function0 {
    public final int mode;
    public final ComfyuiRp rp;
    public final TextInputViewModel model;
    public final InNode node;

    public TextInputCardAction(ComfyuiRp rp, TextInputViewModel model, InNode node, int mode) {
        this.mode = mode;
        this.rp = rp;
        this.model = model;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the mode does not affect the result.
        switch (this.mode) {
            case 0:
                // The node and model go with the value, so saveInputValue receives everything it
                // needs in this one call.
                TextInputCardKt.saveInputValue(this.rp, this.model, this.node, "");
                return Unit.INSTANCE;
            default:
                TextInputCardKt.saveInputValue(this.rp, this.model, this.node, "");
                return Unit.INSTANCE;
        }
    }
}
