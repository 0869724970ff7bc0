/*
 * Restart lambda for the full-screen template video progress composable. When invoked, it calls
 * VideoProgress again with the captured progress and reuses the captured changed flags. The
 * incoming int is read but not used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailFullScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoProgressComposable implements Function2 {
    public final float progress;
    public final int changed;

    public VideoProgressComposable(float progress, int changed) {
        this.progress = progress;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags get bit 0 set before updateChangedFlags: a stored value of 4 becomes
        // 5.
        PubTemplateVideoDetailFullScreenKt.VideoProgress(this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
