/*
 * Stores every argument of a Material 3 chip call (click action, content slots, shape, colors,
 * elevation, border, interaction source and flag ints) so the call can be replayed later as a
 * Function2 over a Composer and an int. All fields are final and set once in the constructor, so
 * each invoke passes exactly the same values. invoke casts its two arguments and forwards every
 * stored field, in constructor order, followed by the Composer and the unboxed int, to one of two
 * ChipKt entry points chosen by type.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipFunctionInvoker implements Function2 {
    public final int type;
    /**
     * The click action, stored as a Function0 and passed through unchanged to whichever target
     * type selects.
     */
    public final Function0 callback;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 startContent;
    public final Function2 endContent;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * These three ints are handed to the target exactly as stored; this class never reads or
     * alters them, and only the int given at invoke time comes from the caller.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ChipFunctionInvoker(Function0 callback, Function2 content, Modifier modifier, boolean enabled, Function2 startContent, Function2 endContent, Shape shape, ChipColors chipColors, ChipElevation chipElevation, ChipBorder chipBorder, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int defaults, int type) {
        this.type = type;
        this.callback = callback;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.startContent = startContent;
        this.endContent = endContent;
        this.shape = shape;
        this.colors = chipColors;
        this.elevation = chipElevation;
        this.border = chipBorder;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Type 0 selects ChipKt.O; every other value, including negatives and values above 1,
        // falls to ChipKt.K.
        switch (this.type) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer: a null throws NullPointerException
                // on unboxing and another type throws ClassCastException, both before any call is
                // made.
                int intValue = ((Integer) obj2).intValue();
                return ChipKt.O(this.callback, this.content, this.modifier, this.enabled, this.startContent, this.endContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ChipKt.K(this.callback, this.content, this.modifier, this.enabled, this.startContent, this.endContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, intValue);
            }
        }
    }
}
