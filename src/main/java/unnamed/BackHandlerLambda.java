/*
 * Two-argument Kotlin function that re-invokes one of five composables with the enabled flag,
 * click callback and two int flags captured at construction, taking the Composer from its first
 * argument. Modes 0 to 3 are matched explicitly, and any other value takes the OralPanelConfirm
 * path. Modes 0 and the default rebuild the changed flags themselves and return Unit. Modes 1 to 3
 * return whatever their helper gives back.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelControlsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackHandlerLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    /**
     * The mode is the last parameter; the two ints before it are the changed flag words, in the
     * order they are later passed on.
     */
    public BackHandlerLambda(boolean z, Function0 function0, int i, int i2, int i3) {
        this.mode = i3;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed1;
        int i2 = this.changed;
        Function0 function0 = this.onClick;
        boolean z = this.enabled;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in bit 0 sets the force flag before updateChangedFlags, so Compose
                // re-runs the call instead of skipping it; for example a stored 6 becomes 7.
                BackHandlerKt.BackHandler(z, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                return Unit.INSTANCE;
            case 1:
                // Modes 1 and 2 forward the raw fields and the unboxed int to their helpers,
                // leaving flag handling to them.
                return BackHandler_androidKt.b(this.enabled, this.onClick, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return androidx.compose.ui.backhandler.BackHandler_androidKt.b(this.enabled, this.onClick, this.changed, this.changed1, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike modes 0 and the default, this path passes changed through without setting
                // bit 0.
                return HomeMyDigitalHumansSectionKt.updatePublicDigitalHumanLoadStateCard(z, function0, composer2, i2, i);
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OralPanelControlsKt.OralPanelConfirm(z, function0, composer3, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i);
                return Unit.INSTANCE;
        }
    }
}
