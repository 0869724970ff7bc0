/*
 * Adapts a call of (placement scope, float) into a call on VerticalRuler.Companion with the
 * captured rulers array. Variant 0 selects a and any other value selects b; the callee's result is
 * returned as is.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.VerticalRuler;

import kotlin.jvm.functions.Function2;

public final class VerticalRulerPlacer implements Function2 {
    public final VerticalRuler[] $rulers;
    public final int variant;

    public VerticalRulerPlacer(VerticalRuler[] verticalRulerArr, int i) {
        this.variant = i;
        this.$rulers = verticalRulerArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Placeable.PlacementScope measuredWidth = (Placeable.PlacementScope) obj;
                // The second argument is unboxed through Number, so the caller may pass any boxed
                // numeric type.
                float value = ((Number) obj2).floatValue();
                return ((VerticalRuler.Companion) null).a(this.$rulers, measuredWidth, value);
            }
            default: {
                Placeable.PlacementScope measuredWidth2 = (Placeable.PlacementScope) obj;
                float value2 = ((Number) obj2).floatValue();
                return ((VerticalRuler.Companion) null).b(this.$rulers, measuredWidth2, value2);
            }
        }
    }
}
