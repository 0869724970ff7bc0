/*
 * Holds every argument of a progress-indicator call so that Compose can call it again with a
 * Composer and flags. Kind selects the target: ProgressIndicatorKt.i or q from material3, or c
 * from the material package. All three targets receive the same eight captured values in the same
 * order, followed by the composer and the flags.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda3 implements Function2 {

    public final int kind;

    /**
     * Lives alongside seven more captured values that are stored once and forwarded untouched;
     * none of them is read anywhere except in invoke.
     */
    public final float progress;

    public final Modifier modifier;

    public final long color;

    public final float strokeWidth;

    public final long trackColor;

    public final int strokeCap;

    public final int changed;

    public final int defaults;

    /**
     * Takes arguments in the order the targets expect them, with kind given explicitly.
     */
    public ProgressIndicatorLambda3(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaults, int kind) {
        this.kind = kind;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind at 1 and takes its arguments in a different order. For example, (modifier, color,
     * 0.5f, trackColor, cap, 4f, changed, defaults) still stores progress 0.5 and stroke width 4,
     * and invoke passes them to q in the common order.
     */
    public ProgressIndicatorLambda3(Modifier modifier, long color, float progress, long trackColor, int strokeCap, float strokeWidth, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.color = color;
        this.progress = progress;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        Composer composer = (Composer) rawComposer;
        int flags = ((Integer) rawFlags).intValue();
        switch (this.kind) {
            case 0:
                return ProgressIndicatorKt.i(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, flags);
            case 1:
                return ProgressIndicatorKt.q(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, flags);
            // Any kind other than 0 or 1 lands here and calls the material-package function
            // instead of a material3 one.
            default:
                return androidx.compose.material.ProgressIndicatorKt.c(this.progress, this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, this.changed, this.defaults, composer, flags);
        }
    }
}
