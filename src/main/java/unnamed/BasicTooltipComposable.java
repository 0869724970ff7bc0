/*
 * Composable function of a Composer and an int of changed flags that forwards the stored text and
 * content to one of two tooltip functions: variant 0 uses the material3 internal BasicTooltipKt.i,
 * and any other value uses the foundation BasicTooltipKt.h.
 */
package unnamed;

import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BasicTooltipComposable implements Function2 {
    public final int variant;
    public final Function2 content;
    public final String text;

    public BasicTooltipComposable(String str, Function2 function2, int i) {
        this.variant = i;
        this.text = str;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return BasicTooltipKt.i(this.text, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                return androidx.compose.foundation.BasicTooltipKt.h(this.text, this.content, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
