/*
 * Lets one Function2 class re-run any of thirty composables, chosen by the mode given at
 * construction, when Compose calls it with a Composer and a boxed int. Most branches call the
 * composable directly with updateChangedFlags of the stored flags with bit 0 set. The others call
 * a restart helper that receives the raw flags, and three of those also receive the int argument.
 * Every branch unboxes the Integer, so a null second argument throws NullPointerException before
 * anything is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selretix.chanjing.ui.DefScreenKt;
import com.selretix.chanjing.ui.common.components.ConfirmDialogKt;
import com.selretix.chanjing.ui.common.components.GradientButtonKt;
import com.selretix.chanjing.ui.common.refresh.ComposeLoadMoreFooterKt;
import com.selretix.chanjing.ui.components.BreathingLoaderKt;
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.permission.NotifyPermissionDialogKt;
import com.selretix.chanjing.ui.navigation.home.HomeItemShimmerKt;
import com.selretix.chanjing.ui.navigation.home.HomeMyDigitalHumansSectionKt;
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.material.MaterialScreenKt;
import com.selretix.chanjing.ui.navigation.material.audioman.MaterialAudioSectionKt;
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUIKt;
import com.selretix.chanjing.ui.navigation.material.human.MaterialDHSectionKt;
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MineCenterScreenKt;
import com.selretix.chanjing.ui.navigation.mine.MyAudioManSearchScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.mine.widget.AnimatedCustomTabRowKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPreviewRouter implements Function2 {
    /**
     * Flags captured when the wrapper is built and never changed, so every invocation sees the
     * same value.
     */
    public final int $$changed;
    /**
     * Values 0 to 28 pick a named case; any other value, including a negative one, runs the
     * default branch.
     */
    public final int mode;

    /**
     * The flags come first and the mode second; swapping them would silently select a different
     * composable with the wrong flags.
     */
    public ScreenPreviewRouter(int i, int i2) {
        this.mode = i2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to Composer and obj2 to Integer, so a caller passing other types fails here
        // with ClassCastException.
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.mode) {
            case 0:
                changed.intValue();
                // Bit 0 is set before updateChangedFlags: with stored flags 6 the call receives
                // updateChangedFlags(7), and with stored flags 7 the value stays 7.
                AboutUsScreenKt.AboutUsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                AigcHistoryScreenKt.AigcHistoryScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                AnimatedCustomTabRowKt.AnimatedCustomTabRowPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                changed.intValue();
                // Unlike the direct calls, restart helpers receive the stored flags without bit 0
                // set, and their return value becomes the result of invoke.
                return BreathingLoaderKt.restartBreathingLoader(composer, this.$$changed);
            case 4:
                int intValue0 = changed.intValue();
                // One of three branches, with 18 and 19, that forward the int argument, and here
                // the flags come before the composer.
                return Cny2026ShareDialogKt.restartShareDialog(this.$$changed, composer, intValue0);
            case 5:
                changed.intValue();
                ComposeLoadMoreFooterKt.SimpleLoadMoreFooter(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                changed.intValue();
                ConfirmDialogKt.ConfirmBlackDialogPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                changed.intValue();
                DefScreenKt.DefScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                changed.intValue();
                EmptyListWithTitleUIKt.EmptyListWithTitleUIPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                changed.intValue();
                // Cases 9, 10, 20, 21 and 24 follow case 3: the composer comes first, then the raw
                // flags, and the int argument is dropped.
                return GenerateDialogKt.restartGenerateDialog(composer, this.$$changed);
            case 10:
                changed.intValue();
                return GradientButtonKt.restartGradientButton(composer, this.$$changed);
            case 11:
                changed.intValue();
                // Cases 11 to 14 call four different shimmer composables from one file, each with
                // the same bit-0 flag handling.
                HomeItemShimmerKt.VideoTemplatesShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                changed.intValue();
                HomeItemShimmerKt.MyDigitalHumansShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                changed.intValue();
                HomeItemShimmerKt.HotTopicsShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                changed.intValue();
                HomeItemShimmerKt.VideoShowcaseShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 15:
                changed.intValue();
                HomeMyDigitalHumansSectionKt.AssetVideoPlayer(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                changed.intValue();
                HomeMyDigitalHumansSectionKt.GradientTextSample(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 17:
                changed.intValue();
                HomeScreenKt.HomeScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                int intValue = changed.intValue();
                // The int from obj2 goes in third place, after the flags and the composer; case 19
                // passes it the same way to restartScriptPageContent.
                return HotFollowScriptPageKt.restartScriptPage(this.$$changed, composer, intValue);
            case 19:
                int intValue2 = changed.intValue();
                return HotFollowScriptPageKt.restartScriptPageContent(this.$$changed, composer, intValue2);
            case 20:
                changed.intValue();
                return ImageCustomPersonConfigPageKt.restartConfigPage(composer, this.$$changed);
            case 21:
                changed.intValue();
                return ImageCustomPersonStylePageKt.restartStylePage(composer, this.$$changed);
            case 22:
                changed.intValue();
                MaterialAudioSectionKt.MaterialAudioSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                changed.intValue();
                MaterialDHSectionKt.MaterialDHSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                changed.intValue();
                return MaterialScreenKt.restartMaterialScreen(composer, this.$$changed);
            case 25:
                changed.intValue();
                MineAigcAssetScreenKt.MineAigcAssetScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                changed.intValue();
                MineCenterScreenKt.TabSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 27:
                changed.intValue();
                MyAudioManSearchScreenKt.MyAudioManSearchScreenImpl(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 28:
                changed.intValue();
                NotifyPermissionDialogKt.NotifyPermissionDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // The default catches every mode outside 0 to 28, so an out-of-range mode renders this
            // dialog instead of failing.
            default:
                changed.intValue();
                return OralAiGeneratingDialogKt.restartGeneratingDialog(composer, this.$$changed);
        }
    }
}
