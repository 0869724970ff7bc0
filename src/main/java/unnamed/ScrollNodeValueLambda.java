/*
 * No-argument callback that returns a float read from a ScrollNode, using ScrollNode.c when axis
 * is 0 and ScrollNode.e for any other value; the float is boxed to a Float on return.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeValueLambda implements Function0 {
    public final int axis;

    public final ScrollNode node;

    public ScrollNodeValueLambda(ScrollNode scrollNode, int axis) {
        this.axis = axis;
        this.node = scrollNode;
    }

    @Override
    public final Object invoke() {
        float axisValue = 0.0f;
        switch (this.axis) {
            case 0:
                axisValue = ScrollNode.c(this.node);
                break;
            default:
                axisValue = ScrollNode.e(this.node);
                break;
        }
        return axisValue;
    }
}
