/*
 * Wraps a SelectionModifierNode in a no-argument function that returns one of four static
 * SelectionModifierNode results for that node.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.SelectionModifierNode;

import kotlin.jvm.functions.Function0;

// 按 index 读取 SelectionModifierNode 的对应值
public final class SelectionNodeLambda implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final SelectionModifierNode node;

    @Override
    public Object invoke() {
        // Indexes 0 to 2 pick c, b and d; every other index picks e.
        switch (index) {
            case 0:

                return SelectionModifierNode.c(node);
            case 1:

                return SelectionModifierNode.b(node);
            case 2:

                return SelectionModifierNode.d(node);
            default:

                return SelectionModifierNode.e(node);
        }

    }

    public SelectionNodeLambda(final SelectionModifierNode node, final int index) {
        this.index = index;
        this.node = node;


    }
}
