/*
 * Composable wrapper that captures window insets, padding and a three-argument content lambda,
 * then passes them with the caller's Composer and int to one of two AppBarKt helpers picked by the
 * variant.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent implements Function2 {
    public final int variant;
    public final PaddingValues padding;
    public final Function3 content;
    public final WindowInsets insets;

    public AppBarContent(WindowInsets windowInsets, PaddingValues paddingValues, Function3 function3, int i) {
        this.variant = i;
        this.insets = windowInsets;
        this.padding = paddingValues;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        WindowInsets windowInsets = this.insets;
        PaddingValues paddingValues = this.padding;
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        // obj2 must be a boxed Integer; anything else fails the cast, and a null fails the
        // unboxing.
        int intValue = ((Integer) obj2).intValue();
        // Variant 0 calls c, and any other value calls g, with the same five arguments in the same
        // order.
        switch (this.variant) {
            case 0:
                return AppBarKt.c(windowInsets, paddingValues, function3, composer, intValue);
            default:
                return AppBarKt.g(windowInsets, paddingValues, function3, composer, intValue);
        }
    }
}
