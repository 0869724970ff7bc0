/*
 * Restart lambda that re-runs OralStickerCatalogStatus with four captured flags, an action, a
 * Modifier and the captured Compose masks.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OralStickerCatalogStatusLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    /**
     * Passed to the composable as its fifth argument, unchanged on every re-run.
     */
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public OralStickerCatalogStatusLambda(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Function0 action, Modifier modifier, int changed, int defaults) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        OralStickerPanelKt.OralStickerCatalogStatus(this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.action, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
