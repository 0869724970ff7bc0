/*
 * Wraps a TextForegroundStyle in a no-argument callback. It returns the result of
 * TextForegroundStyle.a when kind is 0 and of TextForegroundStyle.b for any other kind, computed
 * again on every invoke.
 */
package unnamed;

import androidx.compose.ui.text.style.TextForegroundStyle;

import kotlin.jvm.functions.Function0;

public final class TextForegroundStyleValue implements Function0 {
    public final int kind;
    public final TextForegroundStyle style;

    public TextForegroundStyleValue(TextForegroundStyle textForegroundStyle, int n) {
        super();
        this.kind = n;
        this.style = textForegroundStyle;
    }

    @Override
    public final Object invoke() {
        Object x;
        switch (this.kind) {
            case 0: {
                x = TextForegroundStyle.a(this.style);
                break;
            }
            default: {
                x = TextForegroundStyle.b(this.style);
            }
        }
        return x;
    }
}
