/*
 * When invoked with a Composer and a changed value, calls one of thirty composable targets chosen
 * by caseIndex and casts the three captured Object arguments to that target's parameter types. The
 * constructor fixes the target, the arguments and the flag word, and invoke only reads fields, so
 * one instance can be invoked repeatedly. Some branches pass the flags and the incoming changed
 * value as an Integer to a helper and return its result. Others call a composable directly with
 * adjusted flags and return Unit. Cases 0, 1, 28 and default pass the raw flags and return the
 * callee's result.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeViewContext;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.DialogFragment;

import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.nav.AudioTagFilterCheck;
import com.selretix.chanjing.nav.CustomHumanDetailCheck;
import com.selretix.chanjing.nav.DigitalHumanCheck;
import com.selretix.chanjing.nav.DigitalHumanTagFilterCheck;
import com.selretix.chanjing.nav.MusicCheck;
import com.selretix.chanjing.nav.TemplateCheck;
import com.selretix.chanjing.nav.VoiceCloneGuideCheck;
import com.selretix.chanjing.nav.VoiceParamsCheck;
import com.selretix.chanjing.ui.common.ext.ComposeExtKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposeAudioDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposeAudioTagDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposeVoiceParamsDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.clone_audio.ComposeVoiceCloneGuideDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.dh.ComposeDigitalHumanDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.dh.ComposeDigitalHumanTagDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DHTagDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;
import com.selretix.chanjing.ui.navigation.dialog.music.ComposeMusicDialogFragment;
import com.selretix.chanjing.ui.navigation.dialog.template.ComposeTemplateDialogFragment;
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt;
import com.selretix.chanjing.ui.navigation.home.HomeImmersiveBannerSectionKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;
import com.selretix.chanjing.ui.navigation.mine.dialog.CustomHumanDetailBottomDialog;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningEntryKt;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposeDispatchFunction implements Function2 {
    // Selects which composable call invoke() forwards to.
    public final int caseIndex;
    /**
     * First captured argument, cast according to the case: for example a LazyGridState for case 13
     * and a LazyListState for case 14. A non-null value of any other type makes invoke throw
     * ClassCastException.
     */
    public final Object firstArg;
    /**
     * Second captured argument, cast according to the case, except in case 8, where it is passed
     * on as a plain Object.
     */
    public final Object secondArg;
    /**
     * Third captured argument. For case 23 it holds the DigitalHumanRp, which the dedicated
     * constructor stores here rather than in secondArg.
     */
    public final Object thirdArg;
    /**
     * Flag word captured with the call and handed to the target, either as it is or after being
     * ORed with 1, depending on the branch.
     */
    public final int changedFlags;
    /**
     * The flags come first and the case index second, which differs from the field order. Swapping
     * these two at a call site selects a different branch without any error.
     */
    public ComposeDispatchFunction(
            int changedFlags,
            int caseIndex,
            Object firstArg,
            Object secondArg,
            Object thirdArg
    ) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }
    /**
     * Builds only case 23. It stores the interface in secondArg and the Rp in thirdArg, and case
     * 23 reads them back in that same crossed order. Changing either side alone breaks the casts.
     */
    public ComposeDispatchFunction(DigitalHumanTagFilterCheck check, DigitalHumanRp rp, DHTagDialogItf itf, int changedFlags) {
        this.caseIndex = 23;
        this.firstArg = check;
        this.thirdArg = rp;
        this.secondArg = itf;
        this.changedFlags = changedFlags;
    }
    /**
     * The first argument is always treated as the Composer. The second is read, as an Integer,
     * only by the helper-style branches and is ignored by all the others.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.caseIndex;
        int flags = this.changedFlags;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Each case casts first, second and third to its target's types. Any index that is not
        // listed, including a negative one, falls through to the default branch.
        switch (index) {
            case 0: {
                // Cases 0 and 1 pass the captured flags unchanged and omit the incoming changed
                // value; whatever the callee returns is returned.
                return AICreativeReferenceSelectorKt.digitalHumanOverlaysRecompose((CreativeSelectorState) first, (AICreativeReferenceSelectorRp) second, (DigitalHumanRp) third, (Composer) composer, flags);
            }
            case 1: {
                return AccountPositioningEntryKt.updatePositioningEditor((AccountPositioningState) first, (AccountPositioningRp) second, (Modifier) third, (Composer) composer, flags);
            }
            case 2: {
                // Helper form used by cases 2, 3, 5 to 8, 17, 20, 21, 24 and 25. The flags go
                // before the Composer and the incoming changed value is cast to Integer, so invoke
                // must receive an Integer or null there, or the cast fails.
                return AlertDialogKt.e((ColumnScope) first, (Function2) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 3: {
                return AndroidSelectionHandles_androidKt.c((OffsetProvider) first, (Alignment) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 4: {
                // Direct form: flags | 1 sets the lowest bit before updateChangedFlags adjusts the
                // word, so flags 4 becomes 5 and flags 5 stays 5. The callee's result is not used,
                // and Unit is returned.
                AudioTagDialogKt.AudioTagDialog((AudioTagFilterCheck) first, (AudioRp) second, (AudioTagDialogItf) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                return BackdropScaffoldKt.a((BackdropValue) first, (Function2) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 6: {
                return BasicTextContextMenuProviderKt.f((ProvidableCompositionLocal) first, (Function5) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 7: {
                return CanvasKt.a((Modifier) first, (String) second, (Function1) third, flags, (Composer) composer, (Integer) changed);
            }
            case 8: {
                // Case 8 forwards second and third without casting them.
                return ComposableLambdaImpl.n((ComposableLambdaImpl) first, second, third, flags, (Composer) composer, (Integer) changed);
            }
            case 9: {
                ComposeAudioDialogFragment fragment = (ComposeAudioDialogFragment) first;
                ComposeAudioDialogFragment.Companion companion = ComposeAudioDialogFragment.Companion;
                // Dialog cases 9 to 12, 15, 16, 18, 19 and 22 all call Content on the dialog
                // object held in first. Second is cast to DialogFragment, and third is cast to the
                // check type for that dialog.
                fragment.Content((DialogFragment) second, (AudioCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                ComposeAudioTagDialogFragment fragment = (ComposeAudioTagDialogFragment) first;
                ComposeAudioTagDialogFragment.Companion companion = ComposeAudioTagDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (AudioTagFilterCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                ComposeDigitalHumanDialogFragment fragment = (ComposeDigitalHumanDialogFragment) first;
                ComposeDigitalHumanDialogFragment.Companion companion = ComposeDigitalHumanDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (DigitalHumanCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ComposeDigitalHumanTagDialogFragment fragment = (ComposeDigitalHumanTagDialogFragment) first;
                ComposeDigitalHumanTagDialogFragment.Companion companion = ComposeDigitalHumanTagDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (DigitalHumanTagFilterCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                // Cases 13 and 14 reach the same overloaded method and differ only in whether
                // first is a grid state or a list state.
                ComposeExtKt.ReportNewlyFullyVisibleItems((LazyGridState) first, (List) second, (Function1) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ComposeExtKt.ReportNewlyFullyVisibleItems((LazyListState) first, (List) second, (Function1) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ComposeMusicDialogFragment fragment = (ComposeMusicDialogFragment) first;
                ComposeMusicDialogFragment.Companion companion = ComposeMusicDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (MusicCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                ComposeTemplateDialogFragment fragment = (ComposeTemplateDialogFragment) first;
                ComposeTemplateDialogFragment.Companion companion = ComposeTemplateDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (TemplateCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                return ComposeViewContext.e((ComposeViewContext) first, (AndroidComposeView) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 18: {
                ComposeVoiceCloneGuideDialogFragment fragment = (ComposeVoiceCloneGuideDialogFragment) first;
                ComposeVoiceCloneGuideDialogFragment.Companion companion = ComposeVoiceCloneGuideDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (VoiceCloneGuideCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                ComposeVoiceParamsDialogFragment fragment = (ComposeVoiceParamsDialogFragment) first;
                ComposeVoiceParamsDialogFragment.Companion companion = ComposeVoiceParamsDialogFragment.Companion;
                fragment.Content((DialogFragment) second, (VoiceParamsCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                return CompositionLocalsKt.k((Owner) first, (UriHandler) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 21: {
                return CoreTextFieldKt.n((Modifier) first, (TextFieldSelectionManager) second, (Function2) third, flags, (Composer) composer, (Integer) changed);
            }
            case 22: {
                CustomHumanDetailBottomDialog dialog = (CustomHumanDetailBottomDialog) first;
                int companionValue = CustomHumanDetailBottomDialog.companionValue;
                dialog.Content((DialogFragment) second, (CustomHumanDetailCheck) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // Second and third are used in swapped positions here to match how the case-23
                // constructor stores them.
                DHTagDialogKt.DHTagDialog((DigitalHumanTagFilterCheck) first, (DigitalHumanRp) third, (DHTagDialogItf) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Cases 24 and 25 expect a Function0 as third, while most other helper cases
                // expect a Function2.
                return DefaultTextContextMenuDropdownProvider_androidKt.d((TextContextMenuSession) first, (TextContextMenuDataProvider) second, (Function0) third, flags, (Composer) composer, (Integer) changed);
            }
            case 25: {
                return ExposedDropdownMenu_androidKt.c((View) first, (Density) second, (Function0) third, flags, (Composer) composer, (Integer) changed);
            }
            case 26: {
                FaceAuthorizationEffectKt.ImageReplacementRequiredDialog((String) first, (Function0) second, (Function0) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                HomeImmersiveBannerSectionKt.ImmersiveBannerSection((List) first, (Function1) second, (PagerState) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                // Like cases 0 and 1, case 28 passes the raw flags with no changed value and
                // returns the callee's result.
                return HotFollowDialogsKt.showBottomSheetScaffold((String) first, (Function0) second, (Function3) third, (Composer) composer, flags);
            }
            default: {
                // Every caseIndex outside 0 to 28 ends here, so an unexpected index calls
                // showSubtitleEditorSheet instead of being rejected by the switch.
                return HotFollowDialogsKt.showSubtitleEditorSheet((Function0) first, (Function0) second, (Function3) third, (Composer) composer, flags);
            }
        }
    }
}
