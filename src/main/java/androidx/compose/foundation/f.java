/*
 * Two one-argument callbacks share this class. Each combines the captured W with the argument
 * given at call time and routes both to a helper on the marquee modifier node.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

// Shared lambda class; V selects which body runs with the captured W.
public final class f implements Function1 {
    public final int V;
    public final Object W;

    public f(Object first, int selector) {
        this.V = selector;
        this.W = first;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Object result;
        Object first = this.W;
        // Case 0 pairs a content draw scope with a draw scope, and the default pairs a placeable
        // with a placement scope. W's type must agree with the selector chosen at construction.
        switch (this.V) {
            case 0:
                result = MarqueeModifierNode.c((ContentDrawScope) first, (DrawScope) argument);
                break;
            default:
                result = MarqueeModifierNode.b((Placeable) first, (Placeable.PlacementScope) argument);
                break;
        }
        return result;
    }
}
