/*
 * Turns a captured Animatable into a layout or graphics-layer effect chosen by kind. Kind 0 rounds
 * its current float value into an IntOffset. Kind 1 passes the Animatable with a
 * GraphicsLayerScope to a floating-action-button-menu helper, and any other kind passes it to a
 * search-bar helper.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class GraphicsLayerOffsetFunction implements Function1 {
    public final Animatable animatable;

    public final int kind;

    public GraphicsLayerOffsetFunction(Animatable animatable, int kind) {
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Animatable animatable = this.animatable;
        switch (kind) {
            case 0:
                // For example, a value of 12.6 rounds to 13, giving offset (0, 13). A value of -3
                // is masked to its low 32 bits, which still read back as y = -3, with x at 0.
                Density density = (Density) arg;
                // x stays 0, the rounded value goes into the low 32 bits (y)
                return IntOffset.box_impl(IntOffset.constructor_impl(MathKt.roundToInt(((Number) animatable.getValue()).floatValue()) & 4294967295L));
            case 1:
                return FloatingActionButtonMenuKt.d(animatable, (GraphicsLayerScope) arg);
            default:
                return SearchBarKt.g(animatable, (GraphicsLayerScope) arg);
        }
    }
}
