/*
 * Adapts a three-argument Compose content callback to one of two composable helpers, passing along
 * a captured HazeState and enabled flag. The constructor used fixes which helper runs: (boolean,
 * HazeState) sets index 0, and (HazeState, boolean) sets index 1. invoke casts the first argument
 * to the receiver scope and the second to the Composer, and unboxes the third as an int.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamAigcTemplateScreenKt;

import dev.chrisbanes.haze.HazeState;

import kotlin.jvm.functions.Function3;

public final /* synthetic */ class AnimatedContentLambda implements Function3 {
    public final /* synthetic */ int index;
    public final /* synthetic */ HazeState hazeState;
    public final /* synthetic */ boolean enabled;

    public /* synthetic */ AnimatedContentLambda(HazeState hazeState, boolean z) {
        this.index = 1;
        this.hazeState = hazeState;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any index other than 0 takes the RowScope branch, so the first argument must be that
        // branch's scope type or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                return GenerateDialog4Kt.referenceMediaTile(this.enabled, this.hazeState, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return TeamAigcTemplateScreenKt.renderCloneButtonLabel(this.hazeState, this.enabled, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public /* synthetic */ AnimatedContentLambda(boolean z, HazeState hazeState) {
        this.index = 0;
        this.enabled = z;
        this.hazeState = hazeState;
    }
}
