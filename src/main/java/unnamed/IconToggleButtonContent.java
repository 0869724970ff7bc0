/*
 * Holds every argument of an icon toggle button call so it can be replayed later as a composable
 * function taking a Composer and a flags integer. The kind value, set by both constructors, picks
 * one of four IconButtonKt entry points, and each gets the same stored arguments followed by the
 * composer and flags. The two constructors differ only in where shape sits among the parameters;
 * they fill identical fields.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconToggleButtonContent implements Function2 {
    public final int kind;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconToggleButtonColors colors;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final Function2 content;
    /**
     * changed and defaults are stored as given and passed through unchanged to the selected entry
     * point, ahead of the runtime composer and flags.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                // Both invoke arguments arrive as Object and are cast here; a composer that is not
                // a Composer or flags that are not an Integer throw ClassCastException.
                return IconButtonKt.F(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content, changed, defaults, ((Composer) composer), ((Integer) flags));
            case 2:
                return IconButtonKt.l(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content, changed, defaults, ((Composer) composer), ((Integer) flags));
            case 1:
                return IconButtonKt.s(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content, changed, defaults, ((Composer) composer), ((Integer) flags));
            // Any kind other than 0, 1 or 2 falls through to this branch, so an unexpected value
            // still calls an entry point instead of throwing.
            default:
                return IconButtonKt.c(checked, onCheckedChange, modifier, enabled, colors, interactionSource, shape, content, changed, defaults, ((Composer) composer), ((Integer) flags));
        }
    }

    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same fields as the first constructor; only the shape parameter comes before colors here, so
     * callers with either argument order share one class.
     */
    public IconToggleButtonContent(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
