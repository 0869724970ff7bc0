/*
 * Carries chip colours, state, slot functions, text style, size and padding, and replays them as a
 * two-argument function over a Composer and an Integer. kind picks the target: 0 forwards
 * everything to ChipKt.s, any other value to ChipKt.Q, with the same argument order in both.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ChipContentFunction implements Function2 {
    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int kind;
    public final SelectableChipColors colors;
    public final boolean selected;
    public final boolean enabled;
    public final Function2 content;
    public final TextStyle textStyle;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 label;
    public final float minHeight;
    public final Arrangement.Horizontal horizontalArrangement;
    public final PaddingValues contentPadding;

    /**
     * kind comes last in the parameters but is stored first; the fields are final, so an instance
     * always replays the same values.
     */
    public ChipContentFunction(SelectableChipColors colors, boolean selected, boolean enabled, Function2 content, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, Function2 label, float minHeight, Arrangement.Horizontal horizontalArrangement, PaddingValues contentPadding, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.selected = selected;
        this.enabled = enabled;
        this.content = content;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.minHeight = minHeight;
        this.horizontalArrangement = horizontalArrangement;
        this.contentPadding = contentPadding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // p1 must be a Composer and p2 a boxed Integer; a wrong type throws
                // ClassCastException, and a null p2 throws NullPointerException on unboxing.
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The fields go in declaration order, then the composer and the int, and the
                // call's result is returned as is.
                return ChipKt.s(this.colors, this.selected, this.enabled, this.content, this.textStyle, this.leadingIcon, this.trailingIcon, this.label, this.minHeight, this.horizontalArrangement, this.contentPadding, composer, intValue);
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                return ChipKt.Q(this.colors, this.selected, this.enabled, this.content, this.textStyle, this.leadingIcon, this.trailingIcon, this.label, this.minHeight, this.horizontalArrangement, this.contentPadding, composer2, intValue2);
        }
    }
}
