/*
 * Composable wrapper for a floating action button call. It captures the click handler, modifier,
 * shape, two colors, elevation, interaction source, content lambda and two ints. On invoke it adds
 * the caller's Composer and int and forwards everything to one of four FloatingActionButtonKt
 * helpers chosen by the variant.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingActionButtonContent implements Function2 {
    public final int variant;
    /**
     * Colors are kept as raw long values, matching how Compose's Color class is represented at run
     * time, and are forwarded without being changed.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final Function0 onClick;
    public final Function3 content;
    /**
     * Both ints are passed unchanged as the ninth and tenth arguments, ahead of the Composer and
     * the int supplied by the caller.
     */
    public final int flags;
    public final int changed;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;

    public FloatingActionButtonContent(Function0 function0, Modifier modifier, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2, int i3) {
        // The variant is the last constructor argument, so the two ints before it are flags and
        // then changed.
        this.variant = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = floatingActionButtonElevation;
        this.interactionSource = mutableInteractionSource;
        this.content = function3;
        this.flags = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 0 calls j, 1 calls q, 2 calls a, and any other value, for example 5, calls C, always
        // with the same twelve arguments.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be a boxed Integer; null makes the unboxing throw.
                int intValue = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.j(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flags, this.changed, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.q(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flags, this.changed, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.a(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flags, this.changed, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return FloatingActionButtonKt.C(this.onClick, this.modifier, this.shape, this.containerColor, this.contentColor, this.elevation, this.interactionSource, this.content, this.flags, this.changed, composer4, intValue4);
        }
    }
}
