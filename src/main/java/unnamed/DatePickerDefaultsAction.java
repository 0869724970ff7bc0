/*
 * Holds the arguments for a date picker defaults call so that Compose can run it later as a
 * two-argument function of a Composer and an int. The variant picks the target: 0 goes to
 * DatePickerDefaults.c and any other value to DateRangePickerDefaults.a. The stored defaults
 * object must be an instance of the matching class, or the cast fails.
 */
package unnamed;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class DatePickerDefaultsAction implements Function2 {
    public final int displayMode;
    public final int flags;
    public final int defaultFlags;
    public final Object defaults;
    public final long contentColor;
    public final Modifier modifier;
    public final int variant;

    public DatePickerDefaultsAction(Object obj, int displayMode, Modifier modifier, long contentColor, int flags, int defaultFlags, int variant) {
        this.variant = variant;
        this.defaults = obj;
        this.displayMode = displayMode;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument must be a boxed Integer; it is unboxed and passed after the
        // Composer, while the stored flags and defaultFlags go through unchanged.
        switch (this.variant) {
            case 0:
                return DatePickerDefaults.c((DatePickerDefaults) this.defaults, this.displayMode, this.modifier, this.contentColor, this.flags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DateRangePickerDefaults.a((DateRangePickerDefaults) this.defaults, this.displayMode, this.modifier, this.contentColor, this.flags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
