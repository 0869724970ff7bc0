/*
 * Holds a TextStyle, a content lambda and an int. When invoked with a Composer and an Integer, it
 * forwards them to the Material 3 TextKt.l for kind 0 or to the Material TextKt.i for any other
 * kind.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final TextStyle style;
    public final Function2 content;
    public final int flags;

    public TextLambda(TextStyle style, Function2 content, int flags, int kind) {
        this.kind = kind;
        this.style = style;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // The Integer argument is passed on as-is, after the stored flags and the composer.
        int changed = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return TextKt.l(this.style, this.content, this.flags, composer, changed);
            default:
                return androidx.compose.material.TextKt.i(this.style, this.content, this.flags, composer, changed);
        }
    }
}
