/*
 * One Function0 class stands in for two zero-argument callbacks. Each passes both captured objects
 * to a static helper and returns that helper's result unchanged.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.jvm.functions.Function0;

// Shared lambda class; V selects which body runs with the captured W and X.
public final class c implements Function0 {
    public final int V;
    public final Object W;
    public final Object X;

    public c(Object first, Object second, int selector) {
        this.V = selector;
        this.W = first;
        this.X = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object second = this.X;
        Object first = this.W;
        // Selector 0 runs the background branch, and every other value runs the marquee branch. W
        // and X must match the casts of the branch chosen, or invoke throws ClassCastException.
        switch (this.V) {
            case 0:
                return BackgroundNode.b((BackgroundNode) first, (ContentDrawScope) second);
            default:
                return MarqueeModifierNode.d((MarqueeSpacing) first, (MarqueeModifierNode) second);
        }
    }
}
