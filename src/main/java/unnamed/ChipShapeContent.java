/*
 * Adapts a two-argument Compose-style function into one of three ChipKt calls. Each call receives
 * the stored float, shape and content, plus the Composer and int passed to invoke.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class ChipShapeContent implements Function2 {
    public final float value;
    public final Shape shape;
    public final Function2 content;
    public final int variant;

    public ChipShapeContent(float f, Shape shape, Function2 function2, int i) {
        this.variant = i;
        this.value = f;
        this.shape = shape;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function2 function2 = this.content;
        Shape shape = this.shape;
        float f = this.value;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Variants 0 and 1 each select their own call, and any other value falls to the default
        // call. The second argument is unboxed, so a null or non-Integer throws before any call is
        // made.
        switch (this.variant) {
            case 0:
                return ChipKt.l(f, shape, function2, composer, intValue);
            case 1:
                return ChipKt.w(f, shape, function2, composer, intValue);
            default:
                return ChipKt.P(f, shape, function2, composer, intValue);
        }
    }
}
