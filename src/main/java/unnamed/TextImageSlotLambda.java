package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback for a task slot. Variant 0 calls recomposeTaskSlot and any other value calls
 * recomposeTaskSlotEntry.
 */
public final class TextImageSlotLambda implements Function2 {
    public final int variant;
    public final TextImageTaskSlot slot;
    public final Function0 action;
    public final int changed;

    public TextImageSlotLambda(TextImageTaskSlot textImageTaskSlot, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.slot = textImageTaskSlot;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Function0 function0 = this.action;
        int i2 = this.variant;
        // The stored flags are passed as they are. The caller's int is only unboxed, so a
        // non-Number there throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        TextImageTaskSlot textImageTaskSlot = this.slot;
        switch (i2) {
            case 0:
                return TextImageCustomPersonScreenKt.recomposeTaskSlot(textImageTaskSlot, function0, composer, i);
            default:
                return TextImageCustomPersonScreenKt.recomposeTaskSlotEntry(textImageTaskSlot, function0, composer, i);
        }
    }
}
