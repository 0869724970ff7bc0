/*
 * Re-runs screen-level composables that take only a Composer and changed flags. Each instance
 * stores one target, picked by kind, and the flags from that target's earlier call. When invoked
 * with a Composer, it calls the target again. Some kinds go through a restart helper in the
 * screen's own file, which takes the raw flags and returns its own result. The rest call the
 * composable directly with adjusted flags and return Unit.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.common.permission.PermissionEducationDialogKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManFilterPagerUIKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManListPagerKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManShimmerItemsKt;
import com.selretix.chanjing.ui.navigation.material.human.PubHumanShimmerUIKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateListPagerKt;
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateShimmerItemKt;
import com.selretix.chanjing.ui.navigation.mine.SettingsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.ScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptScreenKt;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplatePagingUiKt;
import com.selretix.chanjing.ui.navigation.mine.video.ShimmerItemKt;
import com.selretix.chanjing.ui.navigation.mine.voice.VoicePageScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonPreviewKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Has the Function2 of Composer and Integer shape that Compose restart callbacks use. Only
 * this.changed matters; the Integer passed in is not used.
 */
public final class ScreenComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * These flags are captured from the composable's earlier call. They are reused on every
     * restart and never replaced by the Integer argument.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the first int is the changed flags and the second
     * is the kind. Swapping them targets a different composable with the wrong flags.
     */
    public ScreenComposableDispatcher(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A null Integer is never allowed. Each branch dereferences it through getClass or
        // intValue, which throws NullPointerException, and then ignores the value.
        Integer num = (Integer) obj2;
        switch (i) {
            // Kinds 0, 1, 15, 16, 17 and 22 delegate to restart helpers. These receive
            // this.changed unchanged, and their return value is handed back as is.
            case 0:
                num.getClass();
                return OralPersonPreviewKt.oralPersonPreviewRestart(composer, this.changed);
            case 1:
                num.getClass();
                return PermissionEducationDialogKt.permissionEducationDialogRestart(composer, this.changed);
            case 2:
                num.intValue();
                // Direct calls set the low bit, which Compose reads as a forced call, and
                // normalise the flags with updateChangedFlags before calling the composable. Every
                // direct kind repeats this pattern.
                PubAudioManFilterPagerUIKt.PubAudioManFilterPagerUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                PubAudioManFilterPagerUIKt.PDVoiceFilterMainUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                // Kinds 2 to 7 all target functions in the audioman package, two of them in
                // PubAudioManShimmerItemsKt. Only the kind number keeps them apart.
                PubAudioManListPagerKt.PubAudioManAllListTab(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                PubAudioManSearchScreenKt.PubAudioManSearchScreenImpl(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                PubAudioManShimmerItemsKt.PubAudioManShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                PubAudioManShimmerItemsKt.PubAudioManListLoadingUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                PubHumanShimmerUIKt.PubHumanListShimmerUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                num.intValue();
                PubHumanShimmerUIKt.PubHumanShimmerUI(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                num.intValue();
                PubTemplateListPagerKt.PubTemplateListPager(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                num.intValue();
                PubTemplateShimmerItemKt.PubTemplateShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                // Kind 12 re-runs ReportDrawn from the activity compose library rather than an app
                // screen, yet it uses the same flags path.
                ReportDrawnKt.ReportDrawn(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                ScriptScreenKt.ScriptListScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                ScriptScreenKt.AddTagButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                num.getClass();
                // Three kinds share SettingsScreenKt with one restart helper each. The kind number
                // is the only thing that separates the screen, the list and the footer.
                return SettingsScreenKt.settingsScreenRestart(composer, this.changed);
            case 16:
                num.getClass();
                return SettingsScreenKt.settingsListRestart(composer, this.changed);
            case 17:
                num.getClass();
                return SettingsScreenKt.settingsFooterRestart(composer, this.changed);
            case 18:
                num.intValue();
                // Kinds 18 to 21 all re-run items from ShimmerItemKt. The mapping here must match
                // the kind numbers chosen wherever instances are created.
                ShimmerItemKt.VoiceShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                ShimmerItemKt.ShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                ShimmerItemKt.FeatureGridShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                num.intValue();
                ShimmerItemKt.ScriptShimmerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                num.getClass();
                return StyleExtensionScreenKt.styleExtensionScreenRestart(composer, this.changed);
            case 23:
                num.intValue();
                TeamScriptScreenKt.TeamScriptListScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                TeamTemplatePagingUiKt.TeamTemplateEmpty(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                VoicePageScreenKt.VoicePageScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind above 25 or below 0 re-runs TeamVoicePageScreen; an unknown kind raises no
            // error.
            default:
                num.intValue();
                VoicePageScreenKt.TeamVoicePageScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
