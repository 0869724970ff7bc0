/*
 * Defers one of two content-color and text-style helpers as a two-argument Composer callback. It
 * passes the captured color, merged style, content and changed value together with the Composer
 * and the invocation's int.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextStyleContentLambda implements Function2 {
    public final int caseIndex;
    public final long $contentColor$inlined;
    public final TextStyle $mergedTextStyle$inlined$1;
    public final Function2 $content$inlined;
    /**
     * Forwarded as stored, without the bit-0 OR that some other callbacks apply.
     */
    public final int $changed$inlined;

    public TextStyleContentLambda(long contentColor, TextStyle mergedTextStyle, Function2 content, int changed,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.$contentColor$inlined = contentColor;
        this.$mergedTextStyle$inlined$1 = mergedTextStyle;
        this.$content$inlined = content;
        this.$changed$inlined = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Index 0 calls ProvideContentColorTextStyleKt.b, and any other value, including
        // negatives, calls TextFieldImplKt.z with the same arguments.
        switch (caseIndex) {
            case 0: {
                Composer composer2 = (Composer) composer;
                // Unboxing the incoming Integer throws NullPointerException if it is null.
                int intValue = (Integer) i;
                return ProvideContentColorTextStyleKt.b($contentColor$inlined, $mergedTextStyle$inlined$1, $content$inlined, $changed$inlined, composer2, intValue);
            }
            default: {
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) i;
                return TextFieldImplKt.z($contentColor$inlined, $mergedTextStyle$inlined$1, $content$inlined, $changed$inlined, composer2, intValue);
            }
        }
    }
}
