package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TaskGenerationConfigSlotKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for a task slot (TaskGenerationConfigSlot); variant tells which of its return
 * points made it.
 */
public final class TextImageSlotLambda implements Function2 {
    public final int variant;
    public final TextImageTaskSlot slot;
    public final Function0 action;
    public final int changed;

    public TextImageSlotLambda(TextImageTaskSlot textImageTaskSlot, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.slot = textImageTaskSlot;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Function0 onSettingsClick = this.action;
        // The stored flags are passed with bit 0 forced. The caller's int is only unboxed, so a
        // non-Number there throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TextImageTaskSlot textImageTaskSlot = this.slot;
        // Both variants replay TaskGenerationConfigSlot: the composable returns early for a slot
        // without a task, and each return point has its own restart lambda.
        TaskGenerationConfigSlotKt.TaskGenerationConfigSlot(textImageTaskSlot, onSettingsClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
