/*
 * Wraps a content lambda and a float in a Function2 that takes a Composer and an Integer flag,
 * then delegates to one of two BottomSheetScaffoldKt functions chosen by the variant captured at
 * construction.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetScaffoldContent implements Function2 {
    public final int variant;
    public final Function3 content;
    public final float dimension;

    public BottomSheetScaffoldContent(Function3 function3, float f, int i) {
        this.variant = i;
        this.content = function3;
        this.dimension = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Variant 0 goes to the material3 class and any other value to the
        // androidx.compose.material class, and both receive the same arguments in the same order.
        switch (i) {
            case 0:
                return BottomSheetScaffoldKt.b(this.content, this.dimension, composer, intValue);
            default:
                return androidx.compose.material.BottomSheetScaffoldKt.a(this.content, this.dimension, composer, intValue);
        }
    }
}
