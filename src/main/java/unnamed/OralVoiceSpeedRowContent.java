/*
 * Replays a call to OralVoiceSpeedPanelKt.OralVoiceSpeedRow with a stored speed, flag and change
 * callback once a Composer is supplied, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralVoiceSpeedPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralVoiceSpeedRowContent implements Function2 {
    public final float speed;
    public final boolean flag;
    public final Function1 onChange;
    public final int changed;

    public OralVoiceSpeedRowContent(float speed, boolean flag, Function1 onChange, int changed) {
        this.speed = speed;
        this.flag = flag;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored. The stored mask gets its lowest bit set first, so 0
        // reaches updateChangedFlags as 1 and 4 as 5.
        OralVoiceSpeedPanelKt.OralVoiceSpeedRow(this.speed, this.flag, this.onChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
