/*
 * Captures up to three values plus a change-flag int and replays one of twenty-four calls that
 * take a Composer, picked by kind, each time it is invoked with a Composer and an Integer. The
 * three constructors differ only in which argument lands in which field, and invoke casts subject,
 * secondary and tertiary to the types the chosen target expects. Two calling shapes appear. Some
 * branches ignore the incoming Integer and rebuild flags from the stored value, while others pass
 * the stored flags as a separate argument and forward the incoming Integer unchanged. Branches
 * that break return Unit.INSTANCE, and the rest return whatever their target returns.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.entity.editor.EditorFontModel;
import com.selretix.chanjing.nav.HotFollowLinkParseCheck;
import com.selretix.chanjing.nav.HotFollowOptionSelectCheck;
import com.selretix.chanjing.nav.TemplateCheck;
import com.selretix.chanjing.nav.VoiceCloneGuideCheck;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.dialog.clone_audio.VoiceCloneGuideDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.clone_audio.VoiceCloneGuideDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowLinkParseDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowOptionSelectDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetItf;
import com.selretix.chanjing.ui.navigation.mine.aigcasset.MineAigcAssetScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingEntryLoading;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingGuideKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackagingLoadingKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPickersKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextFontListKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderHostKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextWebRenderer;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextRenderWork;
import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiInputKt;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogComposableDispatcher implements Function2 {
    public final int kind;
    /**
     * Change flags captured at construction; how they reach the target depends on the branch in
     * invoke.
     */
    public final int flags;
    public final Object subject;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Always builds kind 12. firstAction goes into secondary and secondAction into subject, and
     * case 12 reads secondary before subject, so the actions reach OralPackagingGuide in the order
     * given here.
     */
    public DialogComposableDispatcher(Function0 firstAction, Function0 secondAction, Modifier modifier, int flags) {
        this.kind = 12;
        this.secondary = firstAction;
        this.subject = secondAction;
        this.tertiary = modifier;
        this.flags = flags;
    }

    /**
     * The Function0 is stored in secondary, not in its argument position. Cases 3, 8 and 14 pass
     * subject, tertiary and then secondary, so they hand the values on in the same order this
     * constructor received them.
     */
    public DialogComposableDispatcher(Object subject, Object tertiary, Function0 function0, int flags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.tertiary = tertiary;
        this.secondary = function0;
        this.flags = flags;
    }

    /**
     * Places each argument in the field of the same name, with no reordering.
     */
    public DialogComposableDispatcher(int flags, int kind, Object subject, Object secondary, Object tertiary) {
        this.kind = kind;
        this.subject = subject;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        Object subject = this.subject;
        int flags = this.flags;
        // Every branch casts p1 to Composer and unboxes p2, even where the value is then
        // discarded. A p2 that is not an Integer therefore throws ClassCastException whichever
        // kind is set.
        switch (i) {
            case 0:
                ((Integer) p2).intValue();
                // Bit 0 is ORed into the stored flags before updateChangedFlags adjusts them, so
                // stored flags of 6 become 7 before that call. The incoming Integer plays no part
                // here.
                HotFollowLinkParseDialogKt.HotFollowLinkParseDialog((HotFollowLinkParseCheck) subject, (Function0) secondary, (Function1) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 1:
                ((Integer) p2).intValue();
                TextStyle optionTextStyle = HotFollowOptionSelectDialogKt.optionTextStyle;
                // Passes tertiary (a Function1) before secondary (a Function0), following the
                // dialog's parameter order rather than field order.
                HotFollowOptionSelectDialogKt.HotFollowOptionSelectDialog((HotFollowOptionSelectCheck) subject, (Function1) tertiary, (Function0) secondary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 2:
                ((Integer) p2).intValue();
                // Stored flags go through unchanged, without the bit-0 step used by the breaking
                // branches, and the helper's result is returned directly.
                return HotFollowRankScreenKt.recomposeFilterChipGrid((List) subject, (List) secondary, (Function1) tertiary, (Composer) p1, flags);
            case 3:
                ((Integer) p2).intValue();
                return HotFollowRankScreenKt.showRankPermissionPrompt((String) subject, (String) tertiary, (Function0) secondary, (Composer) p1, flags);
            case 4:
                // Library targets in this branch and several below take the stored flags before
                // the Composer and the caller's Integer as their last argument, so both flag
                // values reach them.
                return LifecycleEffectKt.a((LifecycleOwner) subject, (LifecycleResumePauseEffectScope) secondary, (Function1) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return LifecycleEffectKt.f((LifecycleOwner) subject, (LifecycleStartStopEffectScope) secondary, (Function1) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return MenuKt.w((Function2) subject, (Modifier) secondary, (Function2) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                ((Integer) p2).intValue();
                return MineAigcAssetScreenKt.updateImageGrid((AigcTask) subject, (List) secondary, (MineAigcAssetItf) tertiary, (Composer) p1, flags);
            case 8:
                ((Integer) p2).intValue();
                return OralAiGeneratingDialogKt.OralAiGeneratingExitRecompose((OralAiPhase) subject, (String) tertiary, (Function0) secondary, (Composer) p1, flags);
            case 9:
                ((Integer) p2).intValue();
                return OralAiInputKt.OralAiTopicCardRecompose((OralAiState) subject, (OralAiRp) secondary, (AccountPositioningRp) tertiary, (Composer) p1, flags);
            case 10:
                ((Integer) p2).intValue();
                // For this kind, subject holds a ColumnScope receiver and secondary holds the
                // OralAiState.
                OralAiResultKt.OralAiEdit((ColumnScope) subject, (OralAiState) secondary, (OralAiRp) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 11:
                ((Integer) p2).intValue();
                return OralCreationScreenKt.oralScriptControls((OralCreationViewState) subject, (OralCreationRp) secondary, (Function1) tertiary, (Composer) p1, flags);
            case 12:
                ((Integer) p2).intValue();
                // Undoes the constructor's swap by passing secondary (firstAction) first and
                // subject (secondAction) second.
                OralPackagingGuideKt.OralPackagingGuide((Function0) secondary, (Function0) subject, (Modifier) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 13:
                ((Integer) p2).intValue();
                ProvidableCompositionLocal compositionLocal = OralPackagingLoadingKt.compositionLocal;
                OralPackagingLoadingKt.OralPackagingLoadingOverlay((OralPackagingEntryLoading) subject, (Modifier) tertiary, (Function0) secondary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 14:
                ((Integer) p2).intValue();
                return OralPickersKt.recomposeOralVoiceFilter((AudioRp) subject, (OralCreationRp) tertiary, (Function0) secondary, (Composer) p1, flags);
            case 15:
                ((Integer) p2).intValue();
                return OralTextFontListKt.OralTextFontList((EditorFontModel) subject, (Typeface) secondary, (Modifier) tertiary, (Composer) p1, flags);
            case 16:
                ((Integer) p2).intValue();
                OralTextRenderHostKt.OralTextRenderHost((OralTextRenderWork) subject, (OralTextWebRenderer) secondary, (OralTextController) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 17:
                // secondary is forwarded without a cast, so this kind accepts any object there.
                return RetainedValuesStoreRegistry.b((RetainedValuesStoreRegistry) subject, secondary, (Function2) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return SegmentedButtonKt.d((Function2) subject, (Function2) secondary, (PaddingValues) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                ((Integer) p2).intValue();
                TemplateDialogKt.TemplateDialog((TemplateCheck) subject, (TemplateDialogRp) secondary, (TemplateDialogItf) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 20:
                // secondary must be an Object array for this kind, or the cast throws.
                return TextLinkScope.h((TextLinkScope) subject, (Object[]) secondary, (Function1) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return ThreePaneScaffoldScene.c((ThreePaneScaffoldScene) subject, (ThreePaneScaffoldState) secondary, (Function3) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return TimePickerDialogKt.l((Function2) subject, (Function2) secondary, (Function3) tertiary, flags, (Composer) p1, ((Integer) p2).intValue());
            // Any kind not matched above, including values outside 0 to 22, lands here. It expects
            // a VoiceCloneGuideCheck, a LazyVideoModel and a VoiceCloneGuideDialogItf in subject,
            // secondary and tertiary.
            default:
                ((Integer) p2).intValue();
                List guideItems = VoiceCloneGuideDialogKt.guideItems;
                VoiceCloneGuideDialogKt.VoiceCloneGuideDialog((VoiceCloneGuideCheck) subject, (LazyVideoModel) secondary, (VoiceCloneGuideDialogItf) tertiary, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        // Reached only by the branches that break after calling their composable.
        return Unit.INSTANCE;
    }
}
