/*
 * Function1 used as a graphics-layer block. invoke casts its argument to GraphicsLayerScope and
 * passes it, together with the captured dimension and shape, to one of three ChipKt functions
 * chosen by caseIndex.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

/* Graphics layer block for chips, selected by caseIndex. */
public final class ChipShapeLayerBlock implements Function1 {
    public final int caseIndex;
    public final float dimension;
    public final Shape shape;

    public ChipShapeLayerBlock(float f, Shape shape, int i) {
        this.caseIndex = i;
        this.dimension = f;
        this.shape = shape;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a GraphicsLayerScope, or the cast throws
                // ClassCastException.
                return ChipKt.i(this.dimension, this.shape, (GraphicsLayerScope) obj);
            case 1:
                return ChipKt.G(this.dimension, this.shape, (GraphicsLayerScope) obj);
            // Every index other than 0 and 1, negatives included, lands here.
            default:
                return ChipKt.I(this.dimension, this.shape, (GraphicsLayerScope) obj);
        }
    }
}
