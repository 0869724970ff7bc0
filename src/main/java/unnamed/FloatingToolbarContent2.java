/*
 * Stores every argument of a floating toolbar composable call and replays it when invoked with a
 * Composer and a boxed Integer. Both branches pass the same twelve arguments in the same order.
 * Only mode decides the target: 0 goes to FloatingToolbarDefaults.a, any other value to
 * FloatingToolbarDefaults.b.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Forwards (composer, changed) to one of two floating toolbar composables, chosen by mode.
public final class FloatingToolbarContent2 implements Function2 {
    public final int mode;
    public final FloatingToolbarDefaults defaults;
    public final Function0 function0;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * arg1 and arg2 are both longs passed in this order; swapping them compiles but hands the
     * callee different values.
     */
    public final long arg1;
    public final long arg2;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * changed and changed1 are captured at construction; the int that invoke unboxes from p1 is
     * passed after them as a separate argument.
     */
    public final int changed;
    public final int changed1;

    public FloatingToolbarContent2(FloatingToolbarDefaults defaults, Function0 function0, Modifier modifier,
            Shape shape, long arg1, long arg2, MutableInteractionSource interactionSource, Function2 content,
            int changed, int changed1, int mode) {
        this.mode = mode;
        this.defaults = defaults;
        this.function0 = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        if (this.mode != 0) {
            // p1 must be a non-null Integer, since intValue unboxes it.
            return FloatingToolbarDefaults.b(this.defaults, this.function0, this.modifier, this.shape, this.arg1, this.arg2, this.interactionSource, this.content, this.changed, this.changed1, (Composer)p0, ((Integer)p1).intValue());
        }
        return FloatingToolbarDefaults.a(this.defaults, this.function0, this.modifier, this.shape, this.arg1, this.arg2, this.interactionSource, this.content, this.changed, this.changed1, (Composer)p0, ((Integer)p1).intValue());
    }
}
