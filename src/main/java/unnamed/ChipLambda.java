/*
 * Adapts the arguments captured for a chip to the two-argument composable call shape of a Composer
 * plus an Integer of change flags, picking one of three ChipKt entry points by kind. Each branch
 * casts and unboxes the two incoming arguments, then forwards every stored field in the same fixed
 * order, followed by the Composer and the flags.
 */
package unnamed;

import androidx.compose.material.ChipKt;
import androidx.compose.material.SelectableChipColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Chip 组件 lambda
public final class ChipLambda implements Function2 {
    /**
     * 0 routes to ChipKt.i and 1 routes to ChipKt.e; every other value routes to ChipKt.a. The
     * first constructor always sets 0.
     */
    public final int kind;
    public final boolean enabled;
    public final State state;
    public final boolean selected;
    public final Function2 content;
    public final Function2 label;
    public final Function2 icon;
    public final SelectableChipColors colors;
    public final Function3 trailing;

    /**
     * Always produces kind 0. Positions matter: the first Function2 is content, the next two are
     * label and then icon, and the two booleans are enabled and then selected.
     */
    public ChipLambda(State state, Function2 content, boolean z, Function2 function2, Function2 function22, Function3 function3, SelectableChipColors selectableChipColors, boolean z2) {
        this.kind = 0;
        this.state = state;
        this.content = content;
        this.enabled = z;
        this.label = function2;
        this.icon = function22;
        this.trailing = function3;
        this.colors = selectableChipColors;
        this.selected = z2;
    }

    /**
     * Stores the same fields as the first constructor, but state moves to the end and the caller
     * picks kind. Passing 0 here gives the same dispatch as the first constructor.
     */
    public ChipLambda(Function2 function2, boolean z, Function2 function22, Function2 function23, Function3 function3, SelectableChipColors selectableChipColors, boolean z2, State state, int i) {
        this.kind = i;
        this.enabled = z;
        this.content = function2;
        this.selected = z2;
        this.label = function22;
        this.icon = function23;
        this.trailing = function3;
        this.colors = selectableChipColors;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default label is written first, but Java still matches case 1 and case 0 before
        // falling back to it, so the order of the labels does not change which target runs.
        switch (this.kind) {
            default:
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing. Arguments that
                // are not a Composer and an Integer throw ClassCastException.
                int intValue = ((Integer) obj2).intValue();
                return ChipKt.a(this.state, this.content, this.enabled, this.label, this.icon, this.trailing, this.colors, this.selected, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ChipKt.e(this.state, this.content, this.enabled, this.label, this.icon, this.trailing, this.colors, this.selected, composer2, intValue2);
            case 0:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ChipKt.i(this.state, this.content, this.enabled, this.label, this.icon, this.trailing, this.colors, this.selected, composer3, intValue3);
        }
    }
}
