/*
 * Holds every argument of a selectable chip call so the same call can be replayed later as a
 * two-argument function of a Composer and an int. The constructor captures the values once. invoke
 * casts its first argument to Composer and unboxes the second from Integer. It then forwards the
 * captured values, in one fixed order, to one of two ChipKt functions chosen by branch.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    /**
     * Picks the target in invoke: 0 calls ChipKt.h, and any other value calls ChipKt.n.
     */
    public final int branch;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * The three ints are stored unchanged and passed straight through ahead of the Composer;
     * invoke never reads them itself.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipComposable(boolean selected, Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int branch) {
        this.branch = branch;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise the cast or unboxing
        // throws ClassCastException or NullPointerException before either target runs.
        switch (this.branch) {
            case 0: {
                Composer composer = (Composer)obj;
                // Argument order must match the target's parameter list exactly. Types are
                // checked, but the two booleans or the three ints could be swapped without any
                // error.
                return ChipKt.h(this.selected, this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, ((Integer)obj2).intValue());
            }
            default: {
                Composer composer = (Composer)obj;
                return ChipKt.n(this.selected, this.onClick, this.content, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, ((Integer)obj2).intValue());
            }
        }
    }
}
