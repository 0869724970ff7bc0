/*
 * Replays one of three TextFieldImplKt calls, chosen by kind, with a captured text colour,
 * TextStyle and inner content lambda, plus the Composer and int that invoke receives.
 */
package unnamed;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextFieldContent3 implements Function2 {
    public final int kind;
    public final Function2 content;
    public final long focusedTextColor;
    public final TextStyle textStyle;

    public TextFieldContent3(long focusedTextColor, TextStyle textStyle, Function2 content, int kind) {
        this.kind = kind;
        this.focusedTextColor = focusedTextColor;
        this.textStyle = textStyle;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        // Kind 0 goes to a, 1 to d, and any other value to C. The argument list is identical in
        // all three, so only kind decides the target. The incoming int is unboxed and forwarded,
        // so a null one throws.
        switch (i) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TextFieldImplKt.a(this.focusedTextColor, this.textStyle, this.content, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TextFieldImplKt.d(this.focusedTextColor, this.textStyle, this.content, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return TextFieldImplKt.C(this.focusedTextColor, this.textStyle, this.content, composer, intValue);
            }
        }
    }
}
