/*
 * Wraps a FocusRestorerNode as a one-argument callback that receives a FocusEnterExitScope and
 * forwards it, with the node, to a static helper on FocusRestorerNode: b when kind is 0, c for any
 * other value.
 */
package unnamed;

import androidx.compose.ui.focus.FocusEnterExitScope;
import androidx.compose.ui.focus.FocusRestorerNode;

import kotlin.jvm.functions.Function1;

public final class FocusRestorerFunction1 implements Function1 {
    public final int kind;
    public final FocusRestorerNode node;

    public FocusRestorerFunction1(FocusRestorerNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                return FocusRestorerNode.b(this.node, (FocusEnterExitScope)scope);
            default:
                return FocusRestorerNode.c(this.node, (FocusEnterExitScope)scope);
        }
    }
}
