/*
 * Lambda that calls the HomeAvatarTraining composable again with the captured progress, expanded
 * flag and modifier, using the Composer passed to invoke. The Int passed with it is ignored, and
 * flags come from the captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAvatarMediaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeAvatarTrainingContent implements Function2 {
    public final int progress;
    public final boolean expanded;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public HomeAvatarTrainingContent(int progress, int changed, int defaults, Modifier modifier, boolean expanded) {
        this.progress = progress;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Bit 0 is set in the captured changed flags before updateChangedFlags adjusts them, while
        // defaults is passed through as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeAvatarMediaKt.HomeAvatarTraining(this.progress, this.expanded, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
