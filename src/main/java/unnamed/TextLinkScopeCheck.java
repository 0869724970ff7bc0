/*
 * Defers one of three static calls on a captured TextLinkScope and returns that call's result each
 * time it is invoked.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

public final class TextLinkScopeCheck implements Function0 {
    public final int kind;
    public final TextLinkScope scope;

    public TextLinkScopeCheck(TextLinkScope value, int n) {
        super();
        this.kind = n;
        this.scope = value;
    }

    @Override
    public final Object invoke() {
        Object x;
        // Kind 0 goes to BasicTextKt.e, kind 1 to BasicTextKt.k, and any other value to
        // TextLinkScope.l.
        switch (this.kind) {
            case 0: {
                x = BasicTextKt.e(this.scope);
                break;
            }
            case 1: {
                x = BasicTextKt.k(this.scope);
                break;
            }
            default: {
                x = TextLinkScope.l(this.scope);
                break;
            }
        }
        return x;
    }
}
