/*
 * Binds one ContextMenuState and, when invoked with no arguments, passes it to one of three
 * CommonContextMenuAreaKt functions chosen by the selector, returning that function's result.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.text.CommonContextMenuAreaKt;

import kotlin.jvm.functions.Function0;

public final class ContextMenuStateLambda implements Function0 {
    public final int selector;
    public final ContextMenuState state;

    public ContextMenuStateLambda(ContextMenuState contextMenuState, int i) {
        this.selector = i;
        this.state = contextMenuState;
    }

    @Override
    public final Object invoke() {
        ContextMenuState contextMenuState = this.state;
        // Selector 0 calls b, 1 calls h, and any other value calls a.
        switch (this.selector) {
            case 0:
                Object b = CommonContextMenuAreaKt.b(contextMenuState);
                return b;
            case 1:
                b = CommonContextMenuAreaKt.h(contextMenuState);
                return b;
            default:
                b = CommonContextMenuAreaKt.a(contextMenuState);
                return b;
        }
    }
}
