/*
 * Holds the arguments of one call to BreathingLoaderKt.c so the Compose runtime can repeat that
 * call. invoke receives the Composer and an int, ignores the int, and forwards the eight captured
 * values with the Composer placed just before xiFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

import com.selretix.chanjing.ui.components.BreathingLoaderKt;

import kotlin.jvm.functions.Function2;

public final class BreathingLoaderContent implements Function2 {
    public final Brush brush;
    public final int changed;
    public final float maxAlpha;
    public final float minAlpha;
    public final Modifier modifier;
    public final float speed;
    public final float strokeWidth;
    public final int xiFlags;

    public BreathingLoaderContent(Modifier modifier, Brush brush, float minAlpha, float maxAlpha, float strokeWidth, int changed, float speed, int xiFlags) {
        this.modifier = modifier;
        this.brush = brush;
        this.minAlpha = minAlpha;
        this.maxAlpha = maxAlpha;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.speed = speed;
        this.xiFlags = xiFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Argument order matters here: changed sits between strokeWidth and speed, and with
        // several adjacent floats a swap still compiles. Unboxing p2 throws if it is null.
        return BreathingLoaderKt.c(this.modifier, this.brush, this.minAlpha, this.maxAlpha, this.strokeWidth, this.changed, this.speed, composer, this.xiFlags);
    }
}
