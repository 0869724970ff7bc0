/*
 * A one-argument callback carrying a TextLinkScope and a function. Kind 0 passes them, with a
 * TextLayoutResult, to BasicTextKt.g. Any other kind passes them, with a DisposableEffectScope, to
 * TextLinkScope.c. It returns whatever that call returns.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextLinkLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 function;
    public final /* synthetic */ TextLinkScope scope;

    public /* synthetic */ TextLinkLambda(TextLinkScope scope, Function1 function, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.function = function;
    }

    @Override
    public Object invoke(Object p0) {
        // The expected argument type depends on the kind, so a caller must pass the matching
        // object or the cast throws.
        switch (this.kind) {
            case 0:
                return BasicTextKt.g(this.scope, this.function, (TextLayoutResult) p0);
            default:
                return TextLinkScope.c(this.scope, this.function, (DisposableEffectScope) p0);
        }
    }
}
