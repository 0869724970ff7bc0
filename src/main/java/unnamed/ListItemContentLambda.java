/*
 * Captures every argument of a ListItemKt call so that Compose can invoke it later as a Function2
 * with a Composer and an Integer. The kind set by the constructor chooses the target: kind 0 calls
 * ListItemKt.x, and any other kind calls ListItemKt.r. Both calls receive the same fifteen stored
 * values in the same order, followed by the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemElevation;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ListItemShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ListItemContentLambda implements Function2 {
    /**
     * Only the constructors set this, and they give exactly 0 or 1. The default branch is
     * therefore reached only through the second constructor.
     */
    public final int kind;
    public final ListItemShapes shapes;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 headlineContent;
    public final Function2 supportingContent;
    /**
     * changedFlags, changedFlags1 and defaultFlags are forwarded unchanged in this order after
     * overlineContent. Swapping them would hand the target the wrong masks.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;
    public final Function2 trailingContent;
    public final Alignment.Vertical verticalAlignment;
    public final ListItemColors colors;
    public final ListItemElevation elevation;
    public final PaddingValues contentPadding;
    public final Function2 overlineContent;

    /**
     * Both constructors take the same fifteen values. This one lists shapes first and selects kind
     * 0, while the other lists shapes after verticalAlignment and selects kind 1. The constructor
     * a caller uses decides the target, not just the parameter order.
     */
    public ListItemContentLambda(ListItemShapes listItemShapes, Modifier modifier, boolean enabled, Function2 leadingContent, Function2 headlineContent, Function2 supportingContent, Function2 trailingContent, Alignment.Vertical verticalAlignment, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, Function2 overlineContent, int changedFlags, int changedFlags1, int defaultFlags) {
        super();
        this.kind = 0;
        this.shapes = listItemShapes;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.headlineContent = headlineContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.verticalAlignment = verticalAlignment;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.overlineContent = overlineContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Selects kind 1. shapes comes later in this parameter list, but it lands in the same field
     * and still goes first to the target.
     */
    public ListItemContentLambda(Modifier modifier, boolean enabled, Function2 leadingContent, Function2 headlineContent, Function2 supportingContent, Function2 trailingContent, Alignment.Vertical verticalAlignment, ListItemShapes listItemShapes, ListItemColors colors, ListItemElevation elevation, PaddingValues contentPadding, Function2 overlineContent, int changedFlags, int changedFlags1, int defaultFlags) {
        super();
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingContent;
        this.headlineContent = headlineContent;
        this.supportingContent = supportingContent;
        this.trailingContent = trailingContent;
        this.verticalAlignment = verticalAlignment;
        this.shapes = listItemShapes;
        this.colors = colors;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.overlineContent = overlineContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer) arg;
                // Unboxing arg2 throws if it is null or not an Integer. Its value is passed last,
                // after the Composer.
                int n = (Integer) arg2;
                return ListItemKt.r(this.shapes, this.modifier, this.enabled, this.leadingContent, this.headlineContent, this.supportingContent, this.trailingContent, this.verticalAlignment, this.colors, this.elevation, this.contentPadding, this.overlineContent, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, n);
            }
            case 0: {
                Composer composer = (Composer) arg;
                int n = (Integer) arg2;
                // Passes the same arguments as the default branch; only the called function
                // differs.
                return ListItemKt.x(this.shapes, this.modifier, this.enabled, this.leadingContent, this.headlineContent, this.supportingContent, this.trailingContent, this.verticalAlignment, this.colors, this.elevation, this.contentPadding, this.overlineContent, this.changedFlags, this.changedFlags1, this.defaultFlags, composer, n);
            }
        }
    }
}
