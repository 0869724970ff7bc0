/*
 * Captures a digital human list item along with the selector screen's state and view-model objects
 * as a no-argument action. When run, it reads the human tab from the captured state and either
 * selects the item or opens its variants. It then returns Unit, as Kotlin's Function0 requires.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState;
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferenceSelectorAction implements Function0 {
    public final AICreativeReferenceSelectorRp selectorRp;
    public final DigitalHumanListItem item;
    public final CreativeSelectorState state;
    public final DigitalHumanRp humanRp;
    public final int kind;

    public ReferenceSelectorAction(AICreativeReferenceSelectorRp selectorRp, DigitalHumanListItem digitalHumanListItem, CreativeSelectorState state, DigitalHumanRp humanRp, int kind) {
        this.kind = kind;
        this.selectorRp = selectorRp;
        this.item = digitalHumanListItem;
        this.state = state;
        this.humanRp = humanRp;
    }

    @Override
    public final Object invoke() {
        DigitalHumanRp humanRp = this.humanRp;
        // The state object is captured rather than the tab value, so getHumanTab is read when the
        // action runs and reflects whatever tab the state reports at that moment, not at creation.
        CreativeSelectorState state = this.state;
        DigitalHumanListItem digitalHumanListItem = this.item;
        AICreativeReferenceSelectorRp selectorRp = this.selectorRp;
        switch (this.kind) {
            case 0:
                selectorRp.selectDigitalHuman(digitalHumanListItem, state.getHumanTab(), humanRp, null);
                return Unit.INSTANCE;
            default:
                selectorRp.openVariants(digitalHumanListItem, state.getHumanTab(), humanRp);
                return Unit.INSTANCE;
        }
    }
}
