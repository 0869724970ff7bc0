/*
 * Captures every argument of a surface with checked state and a change callback, and renders it
 * when invoked with a Composer and changed flags. The constructor used fixes the target: the one
 * taking the interaction source second sets variant 0 and calls the material3 SurfaceKt.j, and the
 * one taking the shape second sets variant 1 and calls the material SurfaceKt.a. Both targets
 * receive the fields in the same order, so only the constructor parameter order differs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurfaceComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    /**
     * Color packed into a long and passed through unchanged.
     */
    public final long color;
    public final float elevation;
    public final BorderStroke border;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckedChange;
    /**
     * Second float argument of the surface; invoke passes it right after onCheckedChange, not next
     * to elevation.
     */
    public final float secondElevation;
    public final Function2 content;

    /**
     * Parameters arrive in a different order from the one invoke passes: shape comes before
     * interactionSource, and secondElevation comes right after border.
     */
    public SurfaceComposable(Modifier modifier, Shape shape, long color, float elevation, BorderStroke border, float secondElevation, boolean checked, MutableInteractionSource interactionSource, boolean enabled, Function1 onCheckedChange, Function2 content) {
        this.variant = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.secondElevation = secondElevation;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return SurfaceKt.j(this.modifier, this.interactionSource, this.shape, this.color, this.elevation, this.border, this.checked, this.enabled, this.onCheckedChange, this.secondElevation, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                // The changed flags are unboxed from the Integer argument, so a non-Integer throws
                // ClassCastException.
                int intValue = ((Integer) changed).intValue();
                return androidx.compose.material.SurfaceKt.a(this.modifier, this.interactionSource, this.shape, this.color, this.elevation, this.border, this.checked, this.enabled, this.onCheckedChange, this.secondElevation, this.content, (Composer) composer, intValue);
        }
    }

    /**
     * This parameter order matches the argument order invoke uses.
     */
    public SurfaceComposable(Modifier modifier, MutableInteractionSource interactionSource, Shape shape, long color, float elevation, BorderStroke border, boolean checked, boolean enabled, Function1 onCheckedChange, float secondElevation, Function2 content) {
        this.variant = 0;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.secondElevation = secondElevation;
        this.content = content;
    }
}
