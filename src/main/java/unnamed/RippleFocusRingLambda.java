/*
 * Captures a focus inset ring and its RippleNode. When invoked, it returns the result of one of
 * four RippleNode static functions, each given the ring and then the node.
 */
package unnamed;

import androidx.compose.material3.internal.ripple.RippleNode;
import androidx.compose.material3.internal.ripple.RippleNodeConfig;

import kotlin.jvm.functions.Function0;

// 以 focus 的 InsetRing 和 RippleNode 调用 RippleNode 的对应计算
public final class RippleFocusRingLambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final RippleNodeConfig.Focus.InsetRing ring;
    public final RippleNode node;

    @Override
    public Object invoke() {
        // Indexes 0, 1 and 2 map to c, d and e; any other index, not only 3, maps to b.
        switch (index) {
            case 0: {
                return RippleNode.c(ring, node);
            }
            case 1: {
                return RippleNode.d(ring, node);
            }
            case 2: {
                return RippleNode.e(ring, node);
            }
            default: {
                return RippleNode.b(ring, node);
            }
        }

    }

    public RippleFocusRingLambda(final RippleNodeConfig.Focus.InsetRing ring, final RippleNode node, final int index) {
        this.index = index;
        this.ring = ring;
        this.node = node;
    }
}
