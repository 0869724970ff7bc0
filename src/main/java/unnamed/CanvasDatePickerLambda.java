/*
 * Holds a flags int, a Function1 and a Modifier. When invoked with a Composer and an Integer, it
 * passes all five to CanvasKt.c or DatePickerKt.C and returns that call's result. The constructor
 * used fixes the target, and parameter order alone tells the two constructors apart.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a canvas (mode 0) or a date picker part (mode 1).
 */
public final class CanvasDatePickerLambda implements Function2 {

    /**
     * Set only by the constructors: 1 for the (flags, function, modifier) order and 0 for the
     * (modifier, function, flags) order.
     */
    public final int mode;

    public final int flags;

    public final Function1 function;

    public final Modifier modifier;

    public CanvasDatePickerLambda(int flags, Function1 function, Modifier modifier) {
        this.mode = 1;
        this.flags = flags;
        this.function = function;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Any mode other than 0 falls through to the date picker branch.
        switch (this.mode) {
            case 0:
                return CanvasKt.c(this.flags, this.function, this.modifier, composer, intValue);
            default:
                return DatePickerKt.C(this.flags, this.function, this.modifier, composer, intValue);
        }
    }

    public CanvasDatePickerLambda(Modifier modifier, Function1 function, int flags) {
        this.mode = 0;
        this.modifier = modifier;
        this.function = function;
        this.flags = flags;
    }
}
