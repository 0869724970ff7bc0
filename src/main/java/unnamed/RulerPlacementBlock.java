/*
 * Placement block that receives a Placeable.PlacementScope and hands it, with the stored rulers,
 * width, height and measurable, to one of two RulerAlignmentKt helpers. Kind 0 selects c and every
 * other kind selects b.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RulerPlacementBlock implements Function1 {
    public final int kind;
    public final RectRulers rulers;
    public final int width;
    public final int height;
    public final Measurable measurable;

    /**
     * The fields are final, so every invocation places with the values captured here.
     */
    public RulerPlacementBlock(RectRulers rectRulers, int width, int height, Measurable measurable, int i) {
        this.kind = i;
        this.rulers = rectRulers;
        this.width = width;
        this.height = height;
        this.measurable = measurable;
    }

    @Override
    public final Object invoke(Object obj) {
        Measurable measurable = this.measurable;
        // The only argument must be the placement scope; any other type throws ClassCastException.
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        switch (this.kind) {
            case 0:
                return RulerAlignmentKt.c(this.rulers, this.width, this.height, measurable, placementScope);
            default:
                return RulerAlignmentKt.b(this.rulers, this.width, this.height, measurable, placementScope);
        }
    }
}
