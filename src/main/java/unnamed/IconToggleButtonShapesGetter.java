/*
 * Zero-argument function bound to one IconToggleButtonShapes, which returns the result of one of
 * three static accessors applied to it on each invoke. caseIndex 0 picks b, 1 picks c, and any
 * other value picks a.
 */
package unnamed;

import androidx.compose.material3.IconToggleButtonShapes;

import kotlin.jvm.functions.Function0;

public final class IconToggleButtonShapesGetter implements Function0 {
    /**
     * Every value other than 0 or 1, including negatives, selects the a accessor.
     */
    public final int caseIndex;
    public final IconToggleButtonShapes shapes;

    public IconToggleButtonShapesGetter(IconToggleButtonShapes iconToggleButtonShapes, int i) {
        this.caseIndex = i;
        this.shapes = iconToggleButtonShapes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        IconToggleButtonShapes iconToggleButtonShapes = this.shapes;
        switch (i) {
            case 0:
                return IconToggleButtonShapes.b(iconToggleButtonShapes);
            case 1:
                return IconToggleButtonShapes.c(iconToggleButtonShapes);
            default:
                return IconToggleButtonShapes.a(iconToggleButtonShapes);
        }
    }
}
