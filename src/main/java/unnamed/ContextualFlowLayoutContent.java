/*
 * Saves every argument of a contextual flow row or flow column call so it can be replayed as a
 * function of a Composer and an Integer. The row constructor sets kind 0 and the column
 * constructor sets kind 1. Both fill the same fields, with alignment and overflow held under wider
 * types. invoke casts those two back to the row or column variant that kind implies. It then
 * forwards all saved values, plus the live Composer and flags, to ContextualFlowLayoutKt.a for
 * rows or to d for columns.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLayoutContent implements Function2 {
    /**
     * The two flag words saved from the original call; invoke passes both untouched, ahead of the
     * Composer and the flags it receives.
     */
    public final int changed;

    public final int changed1;

    public final int itemCount;

    public final Modifier modifier;

    public final Arrangement.Horizontal horizontalArrangement;

    public final Arrangement.Vertical verticalArrangement;

    /**
     * An Alignment.Vertical for kind 0 and an Alignment.Horizontal for kind 1. Each constructor
     * sets this together with kind, and invoke's cast fails if the two ever disagree.
     */
    public final Object alignment;

    public final int maxItems;

    public final int maxLines;

    /**
     * Likewise a ContextualFlowRowOverflow for kind 0 and a ContextualFlowColumnOverflow for kind
     * 1.
     */
    public final FlowLayoutOverflow overflow;

    public final Function4 content;

    public final int kind;

    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical alignment, int maxItems, int maxLines, ContextualFlowRowOverflow overflow, Function4 content, int changed, int changed1) {
        this.kind = 0;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0:
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.alignment;
                ContextualFlowRowOverflow rowOverflow = (ContextualFlowRowOverflow) this.overflow;
                Composer composer = (Composer) arg;
                int changedFlags = (Integer) arg2;
                return ContextualFlowLayoutKt.a(this.itemCount, this.modifier, this.horizontalArrangement, this.verticalArrangement, verticalAlignment, this.maxItems, this.maxLines, rowOverflow, this.content, this.changed, this.changed1, composer, changedFlags);
        }
        // Only kind 1 reaches here; d takes the vertical arrangement before the horizontal one,
        // the reverse of a's order.
        Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.alignment;
        ContextualFlowColumnOverflow columnOverflow = (ContextualFlowColumnOverflow) this.overflow;
        Composer composer2 = (Composer) arg;
        int changedFlags2 = (Integer) arg2;
        return ContextualFlowLayoutKt.d(this.itemCount, this.modifier, this.verticalArrangement, this.horizontalArrangement, horizontalAlignment, this.maxItems, this.maxLines, columnOverflow, this.content, this.changed, this.changed1, composer2, changedFlags2);
    }

    public ContextualFlowLayoutContent(int itemCount, Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal alignment, int maxItems, int maxLines, ContextualFlowColumnOverflow overflow, Function4 content, int changed, int changed1) {
        this.kind = 1;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.alignment = alignment;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
