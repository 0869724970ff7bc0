/*
 * Replays an OralStickerCanvas call from eight values captured at construction, adding the
 * Composer that Compose supplies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerCanvasKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OralStickerCanvasInvoker implements Function2 {
    public final OralCreationRp oralCreationRp;
    public final Modifier modifier;
    public final int firstValue;
    public final int secondValue;
    public final int changed;
    public final int defaults;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * Here the two ints come before the Modifier, matching the order of the OralStickerCanvas
     * call. The field declaration order differs from both, so edits must follow the constructor
     * and the call, not the fields.
     */
    public OralStickerCanvasInvoker(OralCreationRp oralCreationRp, int firstValue, int secondValue, Modifier modifier, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.oralCreationRp = oralCreationRp;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the changed mask before updateChangedFlags (for example, 2 becomes
        // 3). The Integer argument is only unboxed and must not be null.
        OralStickerCanvasKt.OralStickerCanvas(this.oralCreationRp, this.firstValue, this.secondValue, this.modifier, this.firstFlag, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
