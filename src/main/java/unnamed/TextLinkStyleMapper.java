/*
 * Maps an AnnotatedString.Range using the captured TextLinkStyles, through the Material TextKt.f
 * helper for kind 0 and the Material 3 TextKt.a helper for any other kind.
 */
package unnamed;

import androidx.compose.material.TextKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.jvm.functions.Function1;

public final class TextLinkStyleMapper implements Function1 {
    public final int kind;
    public final TextLinkStyles styles;

    public TextLinkStyleMapper(TextLinkStyles styles, int i) {
        this.kind = i;
        this.styles = styles;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument has to be an AnnotatedString.Range; anything else throws
                // ClassCastException.
                return TextKt.f(styles, (AnnotatedString.Range) obj);
            default:
                return androidx.compose.material3.TextKt.a(styles, (AnnotatedString.Range) obj);
        }
    }
}
