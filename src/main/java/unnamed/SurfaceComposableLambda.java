/*
 * Captures the arguments of a Surface call so it can run later as a Function2 of a Composer and a
 * boxed Int. Id 0 uses the Material 3 Surface helper and any other id the Material one. The two
 * constructors take their parameters in different orders but fill the same fields, and invoke
 * passes those fields in one shared order.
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

public final class SurfaceComposableLambda implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    /**
     * color is a Compose colour packed into a long. elevation and shadowElevation are separate
     * floats, passed in that order.
     */
    public final long color;
    public final float elevation;
    public final BorderStroke border;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final float shadowElevation;
    public final Function2 content;

    /**
     * Sets id 0 (Material 3). The interaction source comes second, and the booleans and the click
     * callback follow the border.
     */
    public SurfaceComposableLambda(Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, float f, BorderStroke borderStroke, boolean z, boolean z2, Function0 function0, float f2, Function2 function2) {
        this.id = 0;
        this.modifier = modifier;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.selected = z;
        this.enabled = z2;
        this.onClick = function0;
        this.shadowElevation = f2;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The boxed Int is passed through as it is, without unboxing.
                return SurfaceKt.c(this.modifier, this.interactionSource, this.shape, this.color, this.elevation, this.border, this.selected, this.enabled, this.onClick, this.shadowElevation, this.content, (Composer) obj, (Integer) obj2);
            default:
                return androidx.compose.material.SurfaceKt.g(this.modifier, this.interactionSource, this.shape, this.color, this.elevation, this.border, this.selected, this.enabled, this.onClick, this.shadowElevation, this.content, (Composer) obj, (Integer) obj2);
        }
    }

    /**
     * Sets id 1 (Material). Here shadowElevation follows the border and the interaction source
     * sits between the two booleans, yet the fields end up exactly as with the first constructor.
     */
    public SurfaceComposableLambda(Modifier modifier, Shape shape, long j, float f, BorderStroke borderStroke, float f2, boolean z, MutableInteractionSource mutableInteractionSource, boolean z2, Function0 function0, Function2 function2) {
        this.id = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.shadowElevation = f2;
        this.selected = z;
        this.interactionSource = mutableInteractionSource;
        this.enabled = z2;
        this.onClick = function0;
        this.content = function2;
    }
}
