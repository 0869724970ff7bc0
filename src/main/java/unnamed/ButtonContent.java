/*
 * Adapts one stored padding and content lambda into a two-argument composable callback, picking
 * one of six button content functions by a mode fixed at construction. Callers invoke it with a
 * Composer and a boxed int, and invoke forwards those two values, after the padding and content,
 * unchanged to the chosen function.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function2 {
    public final int mode;
    public final PaddingValues padding;
    public final Function3 content;

    public ButtonContent(PaddingValues paddingValues, Function3 function3, int i) {
        this.mode = i;
        this.padding = paddingValues;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaddingValues paddingValues = this.padding;
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed number; it is unboxed once here and passed last in
        // every branch.
        int intValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Modes 0 and 3 call the imported androidx.compose.material ButtonKt, while modes
                // 1 and 2 call the fully qualified material3 one.
                return ButtonKt.b(paddingValues, function3, composer, intValue);
            case 1:
                return androidx.compose.material3.ButtonKt.k(paddingValues, function3, composer, intValue);
            case 2:
                return androidx.compose.material3.ButtonKt.g(paddingValues, function3, composer, intValue);
            case 3:
                return ButtonKt.d(paddingValues, function3, composer, intValue);
            case 4:
                return SplitButtonDefaults.o(paddingValues, function3, composer, intValue);
            // Any mode outside 0 to 4, negatives included, lands here.
            default:
                return ToggleButtonKt.b(paddingValues, function3, composer, intValue);
        }
    }
}
