/*
 * Compose lambda of shape (Composer, Int) that captures every argument of a flow layout call and
 * replays it in either column or row form. The constructor used fixes kind. The one taking
 * Alignment.Horizontal and FlowColumnOverflow sets 0, and invoke then calls FlowLayoutKt.c. The
 * one taking Alignment.Vertical and FlowRowOverflow sets 1, and invoke then calls FlowLayoutKt.i.
 * The shared alignment and overflow fields are stored under wider types and cast back in invoke.
 * That works only because each constructor pairs them with the matching kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda implements Function2 {
    public final int kind;

    public final Modifier modifier;

    /**
     * Both arrangements are kept in both forms; the column call receives the vertical one first,
     * the row call the horizontal one first.
     */
    public final Arrangement.Horizontal horizontalArrangement;

    public final Arrangement.Vertical verticalArrangement;

    /**
     * Holds an Alignment.Horizontal for kind 0 and an Alignment.Vertical for kind 1.
     */
    public final Object alignment;

    public final int maxItems;

    public final int maxLines;

    /**
     * Holds a FlowColumnOverflow for kind 0 and a FlowRowOverflow for kind 1; both are
     * FlowLayoutOverflow subtypes.
     */
    public final FlowLayoutOverflow overflow;

    public final Function3 content;

    public final int spacing;

    public final int flags;

    public FlowLayoutLambda(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal,
                            Alignment.Horizontal alignment, int maxItems, int maxLines, FlowColumnOverflow overflow,
                            Function3 content, int spacing, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.alignment = alignment;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch(this.kind) {
            case 0:
                return FlowLayoutKt.c(this.modifier,
                        this.verticalArrangement,
                        this.horizontalArrangement,
                        (Alignment.Horizontal)this.alignment,
                        this.maxItems,
                        this.maxLines,
                        (FlowColumnOverflow)this.overflow,
                        this.content,
                        this.spacing,
                        this.flags,
                        ((Composer)(composer)),
                        ((int)(((Integer)(Object)(changed)))));
            default:
                // The argument order differs from case 0: the horizontal arrangement comes before
                // the vertical one here.
                return FlowLayoutKt.i(
                        this.modifier,
                        this.horizontalArrangement,
                        this.verticalArrangement,
                        (Alignment.Vertical)this.alignment,
                        this.maxItems,
                        this.maxLines,
                        (FlowRowOverflow)this.overflow,
                        this.content,
                        this.spacing,
                        this.flags,
                        ((Composer)(composer)),
                        ((int)(((Integer)(Object)(changed)))));
        }
    }

    /**
     * Row-form counterpart of the first constructor; it sets kind 1, which invoke handles in its
     * default branch.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical,
                            Alignment.Vertical vertical1, int maxItems, int maxLines, FlowRowOverflow overflow,
                            Function3 content, int spacing, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.alignment = vertical1;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.spacing = spacing;
        this.flags = flags;
    }
}
