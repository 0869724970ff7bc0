/*
 * Composable lambda that calls EditorTemplateVideoDetailContent again with the arguments it was
 * built with, which is how Compose restarts a composable whose recompose scope is invalidated. The
 * texts, values, flags, actions and modifier are passed on unchanged. The Composer comes from the
 * first argument and the second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailFullScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VideoDetailContentComposable implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int firstValue;
    public final int secondValue;
    public final boolean firstFlag;
    public final String extraText;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Modifier modifier;
    /**
     * Bit masks in the Compose restart convention: changed and changed1 together describe which
     * parameters changed, and defaults marks which parameters take their default value.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public VideoDetailContentComposable(String firstText, String secondText, String thirdText, int firstValue, int secondValue, boolean firstFlag, String extraText, boolean secondFlag, boolean thirdFlag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Modifier modifier, int changed, int changed1, int defaults) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFlag = firstFlag;
        this.extraText = extraText;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 into changed sets the force bit, so the restarted call recomposes instead of
        // skipping. updateChangedFlags adapts both masks for reuse, and defaults is passed as is.
        PubTemplateVideoDetailFullScreenKt.EditorTemplateVideoDetailContent(this.firstText, this.secondText, this.thirdText, this.firstValue, this.secondValue, this.firstFlag, this.extraText, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
