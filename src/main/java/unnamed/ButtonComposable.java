/*
 * Captures every argument of a button call so the call can be replayed later as a two-argument
 * function of a Composer and an int. The constructor stores the click handler, shapes, modifier,
 * enabled flag, colors, elevation, border, padding, interaction source, content lambda and two
 * change-flag words. invoke unboxes its Integer argument and forwards all of these to one of five
 * static ButtonKt methods that kind picks. Each call passes the fields in one fixed order, so a
 * new or reordered field must be placed in every call to match the target's parameter list.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposable implements Function2 {
    // Selects which button composable this instance forwards to.
    public final int kind;
    /**
     * The first and second captured flag words are passed unchanged as the two ints just before
     * the Composer; the int given to invoke is always passed last.
     */
    public final int $changed;
    public final int $changed1;
    public final BorderStroke $border;
    public final ButtonColors $colors;
    public final Function3 $content;
    public final boolean $enabled;
    public final ButtonElevation $elevation;
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onClick;
    public final PaddingValues $padding;
    public final Modifier $modifier;
    public final ButtonShapes $shapes;

    /**
     * The last int is the kind, not a flag word. For example, new ButtonComposable(..., 0, 0, 3)
     * stores kind 3, and invoke then calls ButtonKt.c.
     */
    public ButtonComposable(Function0 function0, ButtonShapes buttonShapes, Modifier modifier, boolean z, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.$onClick = function0;
        this.$shapes = buttonShapes;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$colors = buttonColors;
        this.$elevation = buttonElevation;
        this.$border = borderStroke;
        this.$padding = paddingValues;
        this.$interactionSource = mutableInteractionSource;
        this.$content = function3;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each cast throws ClassCastException if the caller passes something other than a
                // Composer and an Integer, and a null obj2 throws NullPointerException when it is
                // unboxed.
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return ButtonKt.a(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$padding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer, iIntValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return ButtonKt.b(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$padding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer2, iIntValue2);
            // Case 2 calls ButtonKt.i and case 3 calls ButtonKt.c. The mapping does not follow
            // letter order, so read the switch before changing a kind value.
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return ButtonKt.i(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$padding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer3, iIntValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                return ButtonKt.c(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$padding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer4, iIntValue4);
            // Every kind outside 0 to 3, including negative values, reaches ButtonKt.f instead of
            // failing.
            default:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                return ButtonKt.f(this.$onClick, this.$shapes, this.$modifier, this.$enabled, this.$colors, this.$elevation, this.$border, this.$padding, this.$interactionSource, this.$content, this.$changed, this.$changed1, composer5, iIntValue5);
        }
    }
}
