/*
 * Defers one of two static ScrollableNode calls on a captured node until invoked; kind 0 calls f,
 * any other value calls e, and the result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

public final class ScrollableNodeAction implements Function0 {
    public final int kind;
    public final ScrollableNode node;

    public ScrollableNodeAction(ScrollableNode scrollableNode, int i) {
        this.kind = i;
        this.node = scrollableNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollableNode.f(this.node);
            default:
                return ScrollableNode.e(this.node);
        }
    }
}
