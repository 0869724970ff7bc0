/*
 * Captures the arguments of pullToShowHistoryIndicator and replays them when invoked with a
 * Composer, returning whatever that call returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt;

import kotlin.jvm.functions.Function2;

public final class AppScreenLambda implements Function2 {
    public final float offset;
    public final float threshold;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AppScreenLambda(float f, float f2, boolean z, Modifier modifier, int i, int i2) {
        this.offset = f;
        this.threshold = f2;
        this.enabled = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        return AppScreenKt.pullToShowHistoryIndicator(this.offset, this.threshold, this.enabled, this.modifier, composer, this.changed, this.defaults);
    }
}
