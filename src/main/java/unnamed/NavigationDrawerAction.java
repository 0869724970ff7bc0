/*
 * Captures the arguments of a navigation drawer call so that Compose can invoke it later with a
 * Composer and an int. The stored modifier, shape, colors, tonal elevation, window insets, content
 * and two flag words are passed through unchanged. Only the Composer and the unboxed Integer come
 * from invoke. The variant picks the entry point: 0 calls NavigationDrawerKt.r, 1 calls f, and any
 * other value calls w.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationDrawerAction implements Function2 {
    /**
     * containerColor and contentColor are held as packed long color values and forwarded as they
     * are.
     */
    public final long containerColor;
    public final float tonalElevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int flags;
    public final int defaultFlags;
    public final Modifier modifier;
    public final long contentColor;
    public final Shape shape;
    public final int variant;

    public NavigationDrawerAction(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 function3, int flags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = function3;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches take the same argument list, so the variant changes only which
        // function runs; a boxed Integer must arrive as the second argument.
        switch (this.variant) {
            case 0:
                return NavigationDrawerKt.r(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NavigationDrawerKt.f(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return NavigationDrawerKt.w(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, this.flags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
