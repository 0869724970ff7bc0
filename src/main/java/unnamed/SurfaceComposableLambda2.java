/*
 * Captures the arguments of a surface call and replays them as a Function2 of Composer and
 * Integer. The first constructor sets kind 0, which calls the Material 3 SurfaceKt.a, and the
 * second sets kind 1, which calls the Material SurfaceKt.e. The two constructors take the same
 * values in different orders. Invoke passes them to both calls in one order: modifier, interaction
 * source, shape, color, elevation, border, enabled, click action, shadow elevation, content, then
 * the Composer and the unboxed Integer.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposableLambda2 implements Function2 {
    /**
     * Set only by the constructors to 0 or 1; any value other than 0 takes the Material branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final long color;
    /**
     * elevation and shadowElevation are both floats, kept apart as the fifth and ninth call
     * arguments.
     */
    public final float elevation;
    public final BorderStroke border;
    public final boolean enabled;
    public final Function0 onClick;
    public final float shadowElevation;
    public final Function2 content;

    /**
     * Kind 0 constructor; its parameter order matches the call order in invoke.
     */
    public SurfaceComposableLambda2(Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, float f, BorderStroke borderStroke, boolean z, Function0 function0, float f2, Function2 function2) {
        this.kind = 0;
        this.modifier = modifier;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.enabled = z;
        this.onClick = function0;
        this.shadowElevation = f2;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                Shape shape = this.shape;
                long j = this.color;
                float f = this.elevation;
                BorderStroke borderStroke = this.border;
                boolean z = this.enabled;
                Function0 function0 = this.onClick;
                float f2 = this.shadowElevation;
                // The Integer is unboxed just before this call, so a null second argument throws
                // before it is reached.
                return SurfaceKt.a(this.modifier, this.interactionSource, shape, j, f, borderStroke, z, function0, f2, this.content, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Shape shape2 = this.shape;
                long j2 = this.color;
                float f3 = this.elevation;
                BorderStroke borderStroke2 = this.border;
                boolean z2 = this.enabled;
                Function0 function02 = this.onClick;
                float f4 = this.shadowElevation;
                // Written fully qualified because the SurfaceKt name is already taken by the
                // Material 3 import.
                return androidx.compose.material.SurfaceKt.e(this.modifier, this.interactionSource, shape2, j2, f3, borderStroke2, z2, function02, f4, this.content, composer2, intValue2);
        }
    }

    /**
     * Kind 1 constructor: shadow elevation comes straight after the border and the interaction
     * source after that, unlike the kind 0 order, so callers must follow this parameter list and
     * not the call order.
     */
    public SurfaceComposableLambda2(Modifier modifier, Shape shape, long j, float f, BorderStroke borderStroke, float f2, MutableInteractionSource mutableInteractionSource, boolean z, Function0 function0, Function2 function2) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.shadowElevation = f2;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z;
        this.onClick = function0;
        this.content = function2;
    }
}
