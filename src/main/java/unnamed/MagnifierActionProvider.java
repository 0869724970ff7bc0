/*
 * A supplier that forwards to one of three static MagnifierNode calls on the stored node, chosen
 * by variant.
 */
package unnamed;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierActionProvider implements Function0 {
    public final MagnifierNode node;
    public final int variant;

    public MagnifierActionProvider(MagnifierNode magnifierNode, int i) {
        this.variant = i;
        this.node = magnifierNode;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched explicitly; every other value uses d().
        switch (this.variant) {
            case 0:
                return MagnifierNode.b(this.node);
            case 1:
                return MagnifierNode.c(this.node);
            default:
                return MagnifierNode.d(this.node);
        }
    }
}
