/*
 * Holds every argument of a SmartMatchTopAction call so that Compose can repeat it with only a
 * composer and flags. It has no variant field, so invoke always makes this one call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.dialog.SmartMatchTopActionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SmartMatchTopActionLambda implements Function2 {
    public final boolean flag;
    public final long firstColor;
    public final long secondColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SmartMatchTopActionLambda(boolean flag, long firstColor, long secondColor, Function0 onClick, int changed, int defaults) {
        this.flag = flag;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int changedFlags;
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).intValue();
        // The captured changed mask gets its lowest bit set before going through
        // updateChangedFlags, so 0 becomes 1 before the update. The boolean, the two long values,
        // the click function and the default mask pass through unchanged.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SmartMatchTopActionKt.SmartMatchTopAction_eopBjH0(this.flag, this.firstColor, this.secondColor, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
