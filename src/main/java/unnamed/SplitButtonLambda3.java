/*
 * Stores one set of split button arguments so that Compose can rerun a split button part by
 * invoking this object with a Composer and an int. The kind, given last to the constructor,
 * selects one of five SplitButtonDefaults functions. Every one of them receives the same stored
 * arguments in the same order, followed by the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.SplitButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition entry for the split button parts; the kind selects which part is restarted.
 */
public final class SplitButtonLambda3 implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final ButtonColors $colors;
    /**
     * Receiver passed as the first argument of each target function.
     */
    public final SplitButtonDefaults $defaults;
    public final boolean $enabled;
    public final BorderStroke $leadingButtonBorder;
    public final ButtonElevation $leadingButtonElevation;
    public final PaddingValues $leadingButtonHorizontalPadding;
    public final MutableInteractionSource $leadingButtonInteractionSource;
    public final Function0 $leadingButtonOnClick;
    public final Function3 $leadingContent;
    public final Modifier $modifier;
    public final SplitButtonShapes $shapes;
    /**
     * An int passed to each target function just before the two change-flag ints.
     */
    public final int $this_add;
    /**
     * Chooses the target in invoke: 0 to 3 each have their own function, and every other value
     * goes to the default branch.
     */
    public final int kind;

    /**
     * The four trailing ints map in order to $this_add, $changed, $changed1 and kind. Swapping any
     * of them changes which function runs or which flags it gets, with no compile error.
     */
    public SplitButtonLambda3(SplitButtonDefaults splitButtonDefaults, Function0 function0, Modifier modifier, boolean z, SplitButtonShapes splitButtonShapes, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.$defaults = splitButtonDefaults;
        this.$leadingButtonOnClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shapes = splitButtonShapes;
        this.$colors = buttonColors;
        this.$leadingButtonElevation = buttonElevation;
        this.$leadingButtonBorder = borderStroke;
        this.$leadingButtonHorizontalPadding = paddingValues;
        this.$leadingButtonInteractionSource = mutableInteractionSource;
        this.$leadingContent = function3;
        this.$this_add = i;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to Composer and unboxes the second as an Integer. Wrong types
        // throw ClassCastException, and a null second argument throws NullPointerException.
        switch (this.kind) {
            case 0:
                // The branches differ only in the function they call, so a new argument has to be
                // added to all five calls.
                return SplitButtonDefaults.m(this.$defaults, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$colors, this.$leadingButtonElevation, this.$leadingButtonBorder, this.$leadingButtonHorizontalPadding, this.$leadingButtonInteractionSource, this.$leadingContent, this.$this_add, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return SplitButtonDefaults.h(this.$defaults, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$colors, this.$leadingButtonElevation, this.$leadingButtonBorder, this.$leadingButtonHorizontalPadding, this.$leadingButtonInteractionSource, this.$leadingContent, this.$this_add, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SplitButtonDefaults.s(this.$defaults, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$colors, this.$leadingButtonElevation, this.$leadingButtonBorder, this.$leadingButtonHorizontalPadding, this.$leadingButtonInteractionSource, this.$leadingContent, this.$this_add, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return SplitButtonDefaults.k(this.$defaults, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$colors, this.$leadingButtonElevation, this.$leadingButtonBorder, this.$leadingButtonHorizontalPadding, this.$leadingButtonInteractionSource, this.$leadingContent, this.$this_add, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Reached for kind 4 and any other value not handled above, for example a kind of
                // 7.
                return SplitButtonDefaults.n(this.$defaults, this.$leadingButtonOnClick, this.$modifier, this.$enabled, this.$shapes, this.$colors, this.$leadingButtonElevation, this.$leadingButtonBorder, this.$leadingButtonHorizontalPadding, this.$leadingButtonInteractionSource, this.$leadingContent, this.$this_add, this.$changed, this.$changed1, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
