/*
 * Restart lambda of the form (Composer, Int) that re-runs OralSubtitleSampleCanvas with the
 * sample, two int values, modifier and flags captured when it was built, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitleSamplePreviewKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubtitleSample;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OralSubtitleSampleCanvasComposable implements Function2 {
    public final int changed;
    public final int defaultsChanged;
    public final Modifier modifier;
    public final OralSubtitleSample sample;
    public final int styleA;
    public final int styleB;

    public OralSubtitleSampleCanvasComposable(OralSubtitleSample sample, int styleA, int styleB, Modifier modifier, int changed, int defaultsChanged) {
        this.sample = sample;
        this.styleA = styleA;
        this.styleB = styleB;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so for example 4 becomes
        // 5, while defaultsChanged is passed on unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OralSubtitleSamplePreviewKt.OralSubtitleSampleCanvas(this.sample, this.styleA, this.styleB, this.modifier, composer, updateChangedFlags, this.defaultsChanged);
        return Unit.INSTANCE;
    }
}
