/*
 * Stores the arguments for one of two composable calls and replays them with the Composer and
 * Integer passed to invoke: mode 0 forwards to TooltipKt.b and mode 1 to
 * WavyProgressIndicatorKt.a. Several fields are shared between the modes with different types, so
 * each branch casts them back before use. The constructor called fixes the mode, and because
 * argument order differs between the two targets, the same fields appear in different positions.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a tooltip (mode 0) or a wavy progress indicator (mode 1).
 */
public final class TooltipWavyLambda implements Function2 {

    public final int mode;

    /**
     * A TooltipScope in mode 0 and a Function0 in mode 1.
     */
    public final Object scopeOrProgress;

    public final Modifier modifier;

    /**
     * A Shape in mode 0 and a Stroke in mode 1; secondOutline follows the same rule.
     */
    public final Object firstOutline;

    /**
     * Forwarded fourth in the tooltip call but seventh in the progress call, after both strokes.
     */
    public final float primaryDimension;

    public final Object secondOutline;

    public final long firstColor;

    public final long secondColor;

    public final float secondaryDimension;

    public final float tertiaryDimension;

    /**
     * Typed as kotlin.Function so it can hold the Function2 of mode 0 or the Function1 of mode 1.
     */
    public final Function function;

    public final int changed;

    public final int defaults;

    /**
     * Tooltip constructor; its parameter order mirrors the argument order of TooltipKt.b.
     */
    public TooltipWavyLambda(TooltipScope scopeOrProgress, Modifier modifier, Shape firstOutline, float primaryDimension, Shape secondOutline, long firstColor, long secondColor, float secondaryDimension, float tertiaryDimension, Function2 function, int changed, int defaults) {
        this.mode = 0;
        this.scopeOrProgress = scopeOrProgress;
        this.modifier = modifier;
        this.firstOutline = firstOutline;
        this.primaryDimension = primaryDimension;
        this.secondOutline = secondOutline;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.secondaryDimension = secondaryDimension;
        this.tertiaryDimension = tertiaryDimension;
        this.function = function;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the progress branch; the constructors only produce modes 0
        // and 1.
        switch (this.mode) {
            case 0:
                TooltipScope tooltipScope = (TooltipScope) this.scopeOrProgress;
                Shape shape = (Shape) this.firstOutline;
                Shape shape2 = (Shape) this.secondOutline;
                Function2 function2 = (Function2) this.function;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return TooltipKt.b(tooltipScope, this.modifier, shape, this.primaryDimension, shape2, this.firstColor, this.secondColor, this.secondaryDimension, this.tertiaryDimension, function2, this.changed, this.defaults, composer, intValue);
            default:
                Function0 function0 = (Function0) this.scopeOrProgress;
                Stroke stroke = (Stroke) this.firstOutline;
                Stroke stroke2 = (Stroke) this.secondOutline;
                Function1 function1 = (Function1) this.function;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Colors come before the strokes here, the reverse of the tooltip call, where
                // shapes come before colors.
                return WavyProgressIndicatorKt.a(function0, this.modifier, this.firstColor, this.secondColor, stroke, stroke2, this.primaryDimension, function1, this.secondaryDimension, this.tertiaryDimension, this.changed, this.defaults, composer2, intValue2);
        }
    }

    /**
     * Progress indicator constructor; its parameter order mirrors the target call exactly.
     */
    public TooltipWavyLambda(Function0 scopeOrProgress, Modifier modifier, long firstColor, long secondColor, Stroke firstOutline, Stroke secondOutline, float primaryDimension, Function1 function, float secondaryDimension, float tertiaryDimension, int changed, int defaults) {
        this.mode = 1;
        this.scopeOrProgress = scopeOrProgress;
        this.modifier = modifier;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstOutline = firstOutline;
        this.secondOutline = secondOutline;
        this.primaryDimension = primaryDimension;
        this.function = function;
        this.secondaryDimension = secondaryDimension;
        this.tertiaryDimension = tertiaryDimension;
        this.changed = changed;
        this.defaults = defaults;
    }
}
