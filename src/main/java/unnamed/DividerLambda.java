/*
 * Holds the arguments of one divider or progress-indicator call: modifier, stroke width, color and
 * two change masks. As a Function2 of a Composer and an int, it forwards them to one of five
 * static library functions chosen by kind. Two constructors take color and stroke width in
 * opposite order. Java tells them apart by the long and float parameter types, and both fill the
 * same fields.
 */
package unnamed;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {
    public final long $color;
    // Selects which divider or indicator composable is invoked
    public final int $kind;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final float $strokeWidth;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kinds 0, 2 and 3 return from their own case, and kind 1 breaks out to the call after the
        // switch. Any other value, negatives included, reaches the material3 function in default.
        switch (this.$kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return DividerKt.a(this.$modifier, this.$strokeWidth, this.$color, this.$$changed, this.$$changed1, composer, intValue);
            }
            case 1:
                break;
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return DividerKt.c(this.$modifier, this.$strokeWidth, this.$color, this.$$changed, this.$$changed1, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return ProgressIndicatorKt.s(this.$modifier, this.$strokeWidth, this.$color, this.$$changed, this.$$changed1, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = (Integer) p1;
                return androidx.compose.material3.ProgressIndicatorKt.z(this.$modifier, this.$strokeWidth, this.$color, this.$$changed, this.$$changed1, composer, intValue);
            }
        }
        // Only kind 1 reaches these lines, since every other branch returns inside the switch.
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        return DividerKt.d(this.$modifier, this.$strokeWidth, this.$color, this.$$changed, this.$$changed1, composer, intValue);
    }

    /**
     * Here color precedes stroke width. The float and long argument types, not the names, decide
     * which overload a call site binds to.
     */
    public DividerLambda(Modifier modifier, long color, float strokeWidth, int changed, int changed1, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$color = color;
        this.$strokeWidth = strokeWidth;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    public DividerLambda(Modifier modifier, float strokeWidth, long color, int changed, int changed1, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$strokeWidth = strokeWidth;
        this.$color = color;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
