/*
 * Keeps a label, a boolean value, a click callback and a change-flags int so that Compose can
 * rerun one of several option composables by invoking this object with a Composer. The kind picks
 * the target. Kinds 0, 1, 2, 3 and 5 hand the stored flags unchanged to a recompose helper, while
 * kind 4 and the default call the composable directly after adjusting the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.collect.UserInfoCollectFragmentKt;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundContentKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPanelControlsKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralSubtitlePanelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for a selectable text item; the kind selects the screen it belongs to.
 */
public final class ContentLambda3 implements Function2 {
    public final Function0 $onClick;
    public final String $text;
    public final int $unchanged;
    public final boolean $value;
    public final int kind;

    /**
     * Always builds kind 1, the config chip.
     */
    public ContentLambda3(boolean z, String str, Function0 function0, int i) {
        this.kind = 1;
        this.$value = z;
        this.$text = str;
        this.$onClick = function0;
        this.$unchanged = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored, and every branch uses the stored $unchanged
        // instead.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                return HotFollowConfigPageKt.recomposeConfigOption(this.$text, this.$value, this.$onClick, composer, this.$unchanged);
            case 1:
                return HotFollowConfigPageKt.recomposeConfigChip(this.$text, this.$value, this.$onClick, composer, this.$unchanged);
            case 2:
                return MusicDialogKt.recomposeMusicOption(this.$text, this.$value, this.$onClick, composer, this.$unchanged);
            case 3:
                return OralBackgroundContentKt.recomposeBackgroundOption(this.$text, this.$value, this.$onClick, composer, this.$unchanged);
            case 4:
                // Sets the lowest bit of the stored flags and passes them through
                // updateChangedFlags; for example, a stored 4 becomes 5 before the update.
                OralPanelControlsKt.OralCategoryLabel(this.$text, this.$value, this.$onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$unchanged | 1));
                return Unit.INSTANCE;
            case 5:
                return OralSubtitlePanelKt.recomposeSubtitleOption(this.$text, this.$value, this.$onClick, composer, this.$unchanged);
            default:
                UserInfoCollectFragmentKt.ChannelOptionItem(this.$text, this.$value, this.$onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.$unchanged | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the flags first and the kind last, unlike the four-argument constructor. The kind is
     * not range-checked, so any value outside 0 to 5 lands in the default branch.
     */
    public ContentLambda3(int i, String str, boolean z, Function0 function0, int i2) {
        this.kind = i2;
        this.$text = str;
        this.$value = z;
        this.$onClick = function0;
        this.$unchanged = i;
    }
}
