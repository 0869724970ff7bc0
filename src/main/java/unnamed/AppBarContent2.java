/*
 * Replays an app bar call with stored arguments. Both constructors fill the same nine fields and
 * differ only in parameter order and mode. invoke passes the fields in one fixed order, plus the
 * received Composer and Integer, to Material 3 AppBarKt.t when mode is 0 or to Material AppBarKt.d
 * otherwise. Callers pick the target only by the constructor's first parameter type: Modifier for
 * mode 0, WindowInsets for mode 1.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContent2 implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final WindowInsets insets;
    public final Function3 actions;
    /**
     * Both flag ints are forwarded unchanged as the last two values before the Composer; nothing
     * here reads them.
     */
    public final int changedFlags;
    public final int changedFlags2;


    public AppBarContent2(Modifier modifier, long j, long j2, float f, PaddingValues paddingValues, WindowInsets windowInsets, Function3 function3, int i, int i2) {
        this.mode = 0;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.insets = windowInsets;
        this.actions = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * Overload resolution picks this constructor when the first argument is WindowInsets, so
     * reordering arguments at a call site switches the app bar library used.
     */
    public AppBarContent2(WindowInsets windowInsets, Modifier modifier, long j, long j2, float f, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.mode = 1;
        this.insets = windowInsets;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.elevation = f;
        this.contentPadding = paddingValues;
        this.actions = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The field order sent is the same for both modes; only the target function changes.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // obj must be a Composer and obj2 an Integer, or the casts above throw
                // ClassCastException.
                return AppBarKt.t(this.insets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.actions, this.changedFlags, this.changedFlags2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return androidx.compose.material.AppBarKt.d(this.insets, this.modifier, this.containerColor, this.contentColor, this.elevation, this.contentPadding, this.actions, this.changedFlags, this.changedFlags2, composer2, intValue2);
        }
    }
}
