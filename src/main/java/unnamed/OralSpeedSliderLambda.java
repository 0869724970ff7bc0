/*
 * Stores the arguments of OralPickersKt.OralSpeedSlider and replays that call as a function of a
 * Composer and an Integer. Speed, callback, modifier, enabled flag and both flag ints are fixed at
 * construction, so every call repeats the same slider call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OralSpeedSliderLambda implements Function2 {
    public final boolean enabled;
    public final Function1 onSpeedChange;
    public final float speed;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public OralSpeedSliderLambda(float speed, Function1 onSpeedChange, Modifier modifier, boolean enabled, int changed, int defaultFlags) {
        this.speed = speed;
        this.onSpeedChange = onSpeedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only type-checked and is otherwise ignored. The stored changed
        // flags are ORed with 1 and passed through updateChangedFlags before the call, while
        // defaultFlags is passed unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OralPickersKt.OralSpeedSlider(this.speed, this.onSpeedChange, this.modifier, this.enabled, composer, iUpdateChangedFlags, this.defaultFlags);
        // Returns Unit whatever the slider call produces.
        return Unit.INSTANCE;
    }
}
