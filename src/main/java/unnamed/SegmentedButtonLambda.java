/*
 * Recomposition lambda for a material3 segmented button layout. When invoked with a Composer and
 * an Integer, it forwards the captured modifier, space, content, changed and defaults values to
 * SegmentedButtonKt.l or n.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final float space;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    /**
     * The last parameter is the variant: 0 selects l and any other value selects n.
     */
    public SegmentedButtonLambda(Modifier modifier, float f, Function3 function3, int i, int i2, int i3) {
        this.variant = i3;
        this.modifier = modifier;
        this.space = f;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed and passed as the final argument, after the Composer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return SegmentedButtonKt.l(this.modifier, this.space, this.content, this.changed, this.defaults, (Composer) obj, intValue);
            default:
                return SegmentedButtonKt.n(this.modifier, this.space, this.content, this.changed, this.defaults, (Composer) obj, intValue);
        }
    }
}
