/*
 * Maps an index to an id over an InNode: given a boxed Integer index, it returns the id of the
 * option at that position in getOptions. Every kind does the same lookup, and the index is not
 * range-checked before the list access.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.comfy.InNode;

import kotlin.jvm.functions.Function1;

public final class ChoiceOptionIdGetter implements Function1 {
    public final int kind;
    public final InNode node;

    public ChoiceOptionIdGetter(InNode inNode, int kind) {
        this.kind = kind;
        this.node = inNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                return this.node.getOptions().get(intValue).getId();
            default:
                return this.node.getOptions().get(intValue).getId();
        }
    }
}
