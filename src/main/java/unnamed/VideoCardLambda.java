/*
 * Replays VideoItemCard with a captured Modifier, OutItem and size, as a Function2 that takes a
 * Composer and an int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.ui.navigation.aigc.components.output.VideoItemCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoCardLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final OutItem item;
    public final float size;
    public final int changed;
    public final int defaults;

    /**
     * The variant comes last, after the changed and defaults flags.
     */
    public VideoCardLambda(Modifier modifier, OutItem outItem, float size, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.item = outItem;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = this.changed;
        // Both branches make the identical call, so the variant only tells instances apart and
        // never changes the outcome.
        switch (this.variant) {
            case 0:
                // Bit 0 of the stored flags is set on each invoke, then updateChangedFlags maps
                // them, while defaults passes unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VideoItemCardKt.VideoItemCard(this.modifier, this.item, this.size, composer, updateChangedFlags, this.defaults);
                // Always returns Unit, and the caller's int is ignored after unboxing.
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VideoItemCardKt.VideoItemCard(this.modifier, this.item, this.size, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
