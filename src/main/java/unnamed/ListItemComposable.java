/*
 * Captures every argument of a clickable list item call so it can be replayed as a two-argument
 * function of a Composer and an int. The two constructors set branch and take the same values;
 * they differ only in where shapes sits in the parameter list. invoke casts the first argument to
 * Composer and unboxes the second. It then forwards all stored values in one fixed order, to
 * ListItemKt.y for branch 0 and to ListItemKt.c otherwise.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemElevation;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {
    /**
     * Fixed by whichever constructor runs: the one with shapes second sets 0, the one with shapes
     * after text sets 1. The parameter order at the call site therefore decides which target
     * invoke uses.
     */
    public final int branch;
    /**
     * onClick and onClickAction are separate Function0 values, forwarded in their own positions,
     * first and tenth.
     */
    public final Function0 onClick;
    public final ListItemShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 overlineContent;
    public final Function2 headlineContent;
    public final Function2 trailingContent;
    public final Alignment.Vertical verticalAlignment;
    public final Function0 onClickAction;
    public final String text;
    public final ListItemColors colors;
    public final ListItemElevation elevation;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function2 supportingContent;
    /**
     * The three ints are stored unchanged and forwarded ahead of the Composer; invoke does no
     * arithmetic on them.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Sets branch 0, so invoke will call ListItemKt.y.
     */
    public ListItemComposable(Function0 onClick, ListItemShapes shapes, Modifier modifier, boolean enabled, Function2 leadingContent, Function2 overlineContent, Function2 headlineContent, Function2 trailingContent, Alignment.Vertical verticalAlignment, Function0 onClickAction, String text, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 supportingContent, int changed, int changed1, int changed2) {
        this.branch = 0;
        this.onClick = onClick;
        this.shapes = shapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.trailingContent = trailingContent;
        this.verticalAlignment = verticalAlignment;
        this.onClickAction = onClickAction;
        this.text = text;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.supportingContent = supportingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise the cast or unboxing
        // throws before any target runs.
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer)obj;
                return ListItemKt.y(this.onClick, this.shapes, this.modifier, this.enabled, this.leadingContent, this.overlineContent, this.headlineContent, this.trailingContent, this.verticalAlignment, this.onClickAction, this.text, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.supportingContent, this.changed, this.changed1, this.changed2, composer, ((Integer)obj2).intValue());
            }
            default: {
                Composer composer = (Composer)obj;
                // Both branches pass shapes second, whichever constructor stored it, so only the
                // target differs between them.
                return ListItemKt.c(this.onClick, this.shapes, this.modifier, this.enabled, this.leadingContent, this.overlineContent, this.headlineContent, this.trailingContent, this.verticalAlignment, this.onClickAction, this.text, this.colors, this.elevation, this.contentPadding, this.interactionSource, this.supportingContent, this.changed, this.changed1, this.changed2, composer, ((Integer)obj2).intValue());
            }
        }
    }

    /**
     * Sets branch 1. ListItemShapes moves from the second parameter to the eleventh, so the two
     * overloads have distinct signatures and argument order alone selects this one.
     */
    public ListItemComposable(Function0 onClick, Modifier modifier, boolean enabled, Function2 leadingContent, Function2 overlineContent, Function2 headlineContent, Function2 trailingContent, Alignment.Vertical verticalAlignment, Function0 onClickAction, String text, ListItemShapes shapes, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function2 supportingContent, int changed, int changed1, int changed2) {
        this.branch = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.overlineContent = overlineContent;
        this.headlineContent = headlineContent;
        this.trailingContent = trailingContent;
        this.verticalAlignment = verticalAlignment;
        this.onClickAction = onClickAction;
        this.text = text;
        this.shapes = shapes;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.supportingContent = supportingContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }
}
