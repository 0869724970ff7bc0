/*
 * Holds every argument of a Material 3 chip call so the call can be replayed later as a
 * two-argument function of a Composer and an int. The constructor used fixes variant: the one
 * taking ChipShapes sets 1, and the one taking Shape sets 0. invoke() then routes to ChipKt.d or
 * ChipKt.z accordingly. Both paths forward the captured values and the three flag words unchanged,
 * with the composer and int passed to invoke() appended.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.ChipShapes;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Declared as Object so it can hold a ChipShapes (variant 1) or a Shape (variant 0). invoke()
     * casts it back according to variant, so this field and variant must come from the same
     * constructor.
     */
    public final Object shape;
    public final boolean interactive;
    public final Function2 icon;
    public final TextStyle textStyle;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 label;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final float spacing;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * The three flag words are stored and forwarded untouched; nothing in this class alters them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Sets variant 1. Here shape sits fourth in the parameter list, right after onClick, which is
     * also where ChipKt.d receives it.
     */
    public ChipLambda2(final boolean enabled, final Modifier modifier, final Function0 onClick, final ChipShapes shape, final boolean interactive, final Function2 icon, final TextStyle textStyle, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 label, final SelectableChipColors colors, final SelectableChipElevation elevation, final BorderStroke border, final float spacing, final Arrangement.Horizontal horizontalArrangement, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final int changedFlags, final int changedFlags1, final int changedFlags2) {
        this.variant = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.interactive = interactive;
        this.icon = icon;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets variant 0 and takes a plain Shape after label, matching the position ChipKt.z uses. The
     * two constructors differ by type at the fourth parameter (ChipShapes versus boolean), so
     * argument order at a call site picks one unambiguously.
     */
    public ChipLambda2(final boolean enabled, final Modifier modifier, final Function0 onClick, final boolean interactive, final Function2 icon, final TextStyle textStyle, final Function2 leadingIcon, final Function2 trailingIcon, final Function2 label, final Shape shape, final SelectableChipColors colors, final SelectableChipElevation elevation, final BorderStroke border, final float spacing, final Arrangement.Horizontal horizontalArrangement, final PaddingValues contentPadding, final MutableInteractionSource interactionSource, final int changedFlags, final int changedFlags1, final int changedFlags2){

        this.variant = 0;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.interactive = interactive;
        this.icon = icon;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.spacing = spacing;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // variant is final and the constructors set it only to 0 or 1, so the default branch
        // handles exactly variant 1.
        switch (this.variant) {
            case 0: {
                // o must be a Composer and o2 a boxed Integer. A null o2 throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                return ChipKt.z(this.enabled, this.modifier, this.onClick, this.interactive, this.icon, this.textStyle, this.leadingIcon, this.trailingIcon, this.label, (Shape)this.shape, this.colors, this.elevation, this.border, this.spacing, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
            }
            default: {
                // The ChipShapes cast succeeds only because the variant-1 constructor stored a
                // ChipShapes in shape.
                return ChipKt.d(this.enabled, this.modifier, this.onClick, (ChipShapes)this.shape, this.interactive, this.icon, this.textStyle, this.leadingIcon, this.trailingIcon, this.label, this.colors, this.elevation, this.border, this.spacing, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changedFlags, this.changedFlags1, this.changedFlags2, (Composer)o, (int)o2);
            }
        }
    }
}
