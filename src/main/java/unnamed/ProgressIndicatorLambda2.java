/*
 * Stores the arguments of one progress-indicator call: stroke width, modifier, indicator and track
 * colors, and three change masks. As a Function2 of a Composer and an int, it forwards them in
 * that fixed order to one of five static material or material3 functions chosen by kind. Three
 * constructors fill the same fields from different parameter orders, and the first always yields
 * kind 0. All fields are final, so one instance always calls the same function with the same
 * values.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda2 implements Function2 {
    public final long $color;
    // Selects which progress indicator composable is invoked
    public final int $kind;
    public final Modifier $modifier;
    public final long $trackColor;
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final float $strokeWidth;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0, 1 and default go to material3 functions, and 2 and 3 go to the material ones.
        // Any value outside 0 to 3 reaches default.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                // Every case passes strokeWidth first and the Composer and int last, so the called
                // functions share one parameter shape whatever the kind.
                return ProgressIndicatorKt.x(this.$strokeWidth, this.$modifier, this.$color, this.$trackColor, this.$$changed, this.$$changed1, this.$$changed2, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ProgressIndicatorKt.o(this.$strokeWidth, this.$modifier, this.$color, this.$trackColor, this.$$changed, this.$$changed1, this.$$changed2, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return androidx.compose.material.ProgressIndicatorKt.h(this.$strokeWidth, this.$modifier, this.$color, this.$trackColor, this.$$changed, this.$$changed1, this.$$changed2, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return androidx.compose.material.ProgressIndicatorKt.k(this.$strokeWidth, this.$modifier, this.$color, this.$trackColor, this.$$changed, this.$$changed1, this.$$changed2, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ProgressIndicatorKt.p(this.$strokeWidth, this.$modifier, this.$color, this.$trackColor, this.$$changed, this.$$changed1, this.$$changed2, composer, intValue);
            }
        }
    }

    /**
     * This overload has no kind parameter and sets kind to 0. The three masks sit right after
     * strokeWidth and share a type, so swapping them among themselves compiles unnoticed.
     */
    public ProgressIndicatorLambda2(float strokeWidth, int changed, int changed1, int changed2, long color, long trackColor, Modifier modifier) {
        this.$kind = 0;
        this.$modifier = modifier;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$$changed = changed;
        this.$strokeWidth = strokeWidth;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    /**
     * This parameter order matches the forwarding order in invoke, with kind last.
     */
    public ProgressIndicatorLambda2(float strokeWidth, Modifier modifier, long color, long trackColor, int changed, int changed1, int changed2, int kind) {
        this.$kind = kind;
        this.$strokeWidth = strokeWidth;
        this.$modifier = modifier;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    /**
     * Same fields as the other overloads, with modifier and color before strokeWidth. The leading
     * Modifier parameter is what separates this overload at call sites.
     */
    public ProgressIndicatorLambda2(Modifier modifier, long color, float strokeWidth, long trackColor, int changed, int changed1, int changed2, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$color = color;
        this.$strokeWidth = strokeWidth;
        this.$trackColor = trackColor;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }
}
