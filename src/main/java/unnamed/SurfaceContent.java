/*
 * Composable lambda that forwards captured surface settings and the caller's Int flags to a
 * SurfaceKt function from one of the two Compose Material libraries. The settings are modifier,
 * shape, color, two elevation values, border and content. Nothing is computed here; every captured
 * value goes to the same argument position in both branches.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class SurfaceContent implements Function2 {
    // 0: material3 surface, otherwise: material surface
    public final int mode;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * A packed Compose color value held as a long.
     */
    public final long color;
    /**
     * elevation and extraElevation are separate Dp values held as floats, passed in the same
     * positions to either SurfaceKt function.
     */
    public final float elevation;
    public final BorderStroke border;
    public final float extraElevation;
    public final Function2 content;

    public SurfaceContent(Modifier modifier, Shape shape, long color, float elevation, BorderStroke border, float extraElevation, Function2 content, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.border = border;
        this.extraElevation = extraElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The flags come from the caller here rather than from a captured value.
                int intValue = ((Number) flagsArg).intValue();
                return SurfaceKt.b(this.modifier, this.shape, this.color, this.elevation, this.border, this.extraElevation, this.content, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                return androidx.compose.material.SurfaceKt.i(this.modifier, this.shape, this.color, this.elevation, this.border, this.extraElevation, this.content, composer2, intValue2);
        }
    }
}
