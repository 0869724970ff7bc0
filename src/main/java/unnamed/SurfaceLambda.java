/*
 * Recomposition lambda that re-invokes one of two material SurfaceKt functions, c or f, with every
 * captured surface parameter. The callback field is typed as kotlin.Function and narrowed at call
 * time. It becomes Function0 for variant 0 and Function1 for every other variant.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final int variant;
    public final boolean selected;
    /**
     * Its type must match the variant. A Function1 stored with variant 0, or a Function0 stored
     * with any other variant, fails the cast in invoke with ClassCastException.
     */
    public final Function callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final long color;
    public final long contentColor;
    public final BorderStroke border;
    public final float elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Fifteen parameters, the last of which is the variant. The three ints before it are stored as
     * changed, changed1 and defaults, in that order.
     */
    public SurfaceLambda(boolean z, Function function, Modifier modifier, boolean z2, Shape shape, long j, long j2, BorderStroke borderStroke, float f, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.selected = z;
        this.callback = function;
        this.modifier = modifier;
        this.enabled = z2;
        this.shape = shape;
        this.color = j;
        this.contentColor = j2;
        this.border = borderStroke;
        this.elevation = f;
        this.interactionSource = mutableInteractionSource;
        this.content = function2;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Arguments follow the constructor's order, with the Composer and the unboxed
                // Integer appended at the end.
                return SurfaceKt.c(this.selected, (Function0) this.callback, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SurfaceKt.f(this.selected, (Function1) this.callback, this.modifier, this.enabled, this.shape, this.color, this.contentColor, this.border, this.elevation, this.interactionSource, this.content, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
