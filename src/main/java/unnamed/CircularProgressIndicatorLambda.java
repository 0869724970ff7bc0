/*
 * Stores every argument of one CustomCircularProgressIndicator call so Compose can run that call
 * again when its recompose scope restarts. invoke takes the Composer and an ignored key integer,
 * then replays the stored progress, modifier, two colors, stroke width and color list, and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.components.outputs.CustomCircularProgressIndicatorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorLambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final long progressColor;
    public final long trackColor;
    public final float strokeWidth;
    public final List colors;
    /**
     * These are the change bits from the original call. invoke sets the lowest bit of $$changed
     * and passes it through updateChangedFlags before replaying, as Compose expects when a
     * composable restarts itself. $$default is passed on unchanged.
     */
    public final int $$changed;
    public final int $$default;

    public CircularProgressIndicatorLambda(float progress, Modifier modifier, long progressColor, long trackColor, float strokeWidth, List colors, int i, int i1) {
        this.progress = progress;
        this.modifier = modifier;
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.strokeWidth = strokeWidth;
        this.colors = colors;
        this.$$changed = i;
        this.$$default = i1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        CustomCircularProgressIndicatorKt.CustomCircularProgressIndicator__UMDTes(this.progress, this.modifier, this.progressColor, this.trackColor, this.strokeWidth, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
