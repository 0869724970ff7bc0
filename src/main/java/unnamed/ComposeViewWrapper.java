/*
 * Holds an AndroidComposeView, a ComposeViewContext and a content function. When invoked with a
 * Composer and a boxed Integer, it passes all five to ComposeViewContext.d when kind is 0, or to
 * ComposeViewContext.a for any other kind, and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewContext;

import kotlin.jvm.functions.Function2;

public final class ComposeViewWrapper implements Function2 {
    public final int kind;
    public final AndroidComposeView view;
    public final ComposeViewContext context;
    public final Function2 content;

    public ComposeViewWrapper(AndroidComposeView androidComposeView, ComposeViewContext composeViewContext, Function2 content, int kind) {
        this.kind = kind;
        this.view = androidComposeView;
        this.context = composeViewContext;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p2 is unboxed here, so a null or non-Integer argument fails before the call is
                // made.
                return ComposeViewContext.d(this.view, this.context, this.content, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposeViewContext.a(this.view, this.context, this.content, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
