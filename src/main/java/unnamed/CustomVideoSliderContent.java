/*
 * Replays a CustomVideoSlider call with a fresh Composer each time. It uses the stored position,
 * duration, seeking flag, seek callbacks, modifier, enabled flag and color. The changed mask gets
 * bit 0 set and goes through updateChangedFlags, the defaults mask is passed as stored, and Unit
 * is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.components.CustomVideoSliderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final public class CustomVideoSliderContent implements Function2 {
    public final long position;
    public final long duration;
    public final boolean seeking;
    public final Function1 onSeek;
    public final Function0 onSeekFinished;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Stored as a long because the slider function takes the color in that form.
     */
    public final long color;
    public final int changed;
    public final int defaults;

    public CustomVideoSliderContent(long position, long duration, boolean seeking, Function1 onSeek, Function0 onSeekFinished, Modifier modifier, boolean enabled, long color, int changed, int defaults) {
        this.position = position;
        this.duration = duration;
        this.seeking = seeking;
        this.onSeek = onSeek;
        this.onSeekFinished = onSeekFinished;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument that follows is cast and then ignored; the stored masks are used
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved mask first, so a stored value of 2 is passed to
        // updateChangedFlags as 3.
        CustomVideoSliderKt.CustomVideoSlider_88mDfTA(this.position, this.duration, this.seeking, this.onSeek, this.onSeekFinished, this.modifier, this.enabled, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
