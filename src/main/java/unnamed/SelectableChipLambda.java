/*
 * Captures every argument of a Material 3 selectable chip so the chip's composable can be called
 * again later through a two-argument Kotlin function that takes a Composer and an int. invoke
 * casts the first argument to Composer and unboxes the second. It then forwards all stored fields,
 * in constructor order, to one of two chip functions chosen by kind. The fields are final, so each
 * call replays exactly the values captured when the lambda was built.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableChipLambda implements Function2 {
    /**
     * 0 calls ChipKt.t and any other value calls ChipKt.m; both get identical arguments, so kind
     * alone tells the two variants apart.
     */
    public final int kind;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * These three ints are forwarded unchanged ahead of the Composer, while the int given to
     * invoke is forwarded last, after the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * The parameter order matches the forwarding order in invoke except for kind, which comes last
     * here but only selects the target function.
     */
    public SelectableChipLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaultFlags, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
        this.horizontalArrangement = horizontal;
        this.contentPadding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                return ChipKt.t(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.defaultFlags, composer, ((Integer) obj2).intValue());
            default:
                Composer composer2 = (Composer) obj;
                return ChipKt.m(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.horizontalArrangement, this.contentPadding, this.interactionSource, this.changed, this.changed1, this.defaultFlags, composer2, ((Integer) obj2).intValue());
        }
    }
}
