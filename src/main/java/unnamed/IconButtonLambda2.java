/*
 * Replays one of three IconButtonKt composables with the arguments captured at construction plus
 * the Composer and Integer passed to invoke. The kind chooses the target: 0 calls r, 1 calls p,
 * and 2 or any other value calls A, all with the same argument order. The two constructors differ
 * only in where shape sits among their parameters and in how kind is set. Both store into named
 * fields, so invoke reads the values the same way whichever constructor ran.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda2 implements Function2 {
    public final MutableInteractionSource $interactionSource;
    public final Function0 $onClick;
    public final int kind;
    public final Function2 $content;
    public final IconButtonColors $colors;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Shape $shape;
    public final int $$changed;
    public final int $$default;

    /**
     * Fixes kind 2, so invoke always reaches IconButtonKt.A through the default branch; here shape
     * comes after the interaction source.
     */
    public IconButtonLambda2(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Shape shape, Function2 function2, int i, int i2) {
        this.kind = 2;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$colors = iconButtonColors;
        this.$interactionSource = mutableInteractionSource;
        this.$shape = shape;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Takes shape before colors and the kind from the last int; any value other than 0 or 1 falls
     * through to IconButtonKt.A, as with the first constructor.
     */
    public IconButtonLambda2(Function0 function0, Modifier modifier, boolean z, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
        this.kind = i3;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shape = shape;
        this.$colors = iconButtonColors;
        this.$interactionSource = mutableInteractionSource;
        this.$content = function2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unboxes the Integer argument, so a null second argument throws
                // NullPointerException here.
                int intValue = (Integer) obj2;
                // The captured $$changed and $$default go before the composer, and the Integer
                // given to invoke goes last.
                return IconButtonKt.r(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.p(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.A(this.$onClick, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, this.$shape, this.$content, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
