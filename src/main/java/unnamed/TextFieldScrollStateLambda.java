/*
 * A no-argument callback that asks one of two static functions of the text-field scroll code about
 * a stored scroller position, then returns the boolean answer boxed.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class TextFieldScrollStateLambda implements Function0 {
    public final int kind;
    public final TextFieldScrollerPosition position;

    public TextFieldScrollStateLambda(TextFieldScrollerPosition textFieldScrollerPosition, int i) {
        this.kind = i;
        this.position = textFieldScrollerPosition;
    }

    @Override
    public final Object invoke() {
        boolean b;
        // Kind 0 calls b, and any other kind calls a. Both receive the same position, and the
        // result is boxed unchanged.
        switch (this.kind) {
            case 0:
                b = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(this.position);
                break;
            default:
                b = TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(this.position);
                break;
        }
        return Boolean.valueOf(b);
    }
}
