/*
 * Composable wrapper for a floating toolbar call. It captures the enabled flag, modifier, colors,
 * padding, scroll behavior, shape, three content lambdas, a min and a max width, and three ints.
 * On invoke it appends the caller's Composer and int and forwards all of them to
 * FloatingToolbarKt.u or FloatingToolbarKt.a, depending on the variant.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarContent implements Function2 {
    public final int variant;
    public final PaddingValues padding;
    public final FloatingToolbarScrollBehavior scrollBehavior;
    public final Shape shape;
    public final Function3 leading;
    public final Function3 trailing;
    /**
     * The two widths are forwarded in the order min then max, right after the leading and trailing
     * lambdas.
     */
    public final float minWidth;
    public final float maxWidth;
    /**
     * These three ints are passed unchanged and in this order, before the Composer and the int
     * given at call time.
     */
    public final int flags;
    public final int flags1;
    public final int changed;
    public final boolean enabled;
    public final Modifier modifier;
    public final FloatingToolbarColors colors;
    public final Function3 content;

    public FloatingToolbarContent(boolean z, Modifier modifier, FloatingToolbarColors floatingToolbarColors, PaddingValues paddingValues, FloatingToolbarScrollBehavior floatingToolbarScrollBehavior, Shape shape, Function3 function3, Function3 function32, float f, float f2, Function3 function33, int i, int i2, int i3, int i4) {
        // The variant is the last of the four trailing int parameters, and the three before it
        // fill flags, flags1 and changed.
        this.variant = i4;
        this.enabled = z;
        this.modifier = modifier;
        this.colors = floatingToolbarColors;
        this.padding = paddingValues;
        this.scrollBehavior = floatingToolbarScrollBehavior;
        this.shape = shape;
        this.leading = function3;
        this.trailing = function32;
        this.minWidth = f;
        this.maxWidth = f2;
        this.content = function33;
        this.flags = i;
        this.flags1 = i2;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 calls u, and every other value calls a.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // A null or non-Integer second argument makes this cast or unboxing throw before
                // any call is made.
                int intValue = ((Integer) obj2).intValue();
                return FloatingToolbarKt.u(this.enabled, this.modifier, this.colors, this.padding, this.scrollBehavior, this.shape, this.leading, this.trailing, this.minWidth, this.maxWidth, this.content, this.flags, this.flags1, this.changed, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FloatingToolbarKt.a(this.enabled, this.modifier, this.colors, this.padding, this.scrollBehavior, this.shape, this.leading, this.trailing, this.minWidth, this.maxWidth, this.content, this.flags, this.flags1, this.changed, composer2, intValue2);
        }
    }
}
