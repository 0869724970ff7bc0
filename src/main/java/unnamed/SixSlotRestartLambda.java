/*
 * Lets one of ten composable calls be repeated with a new Composer by keeping six arguments and
 * two Compose masks in untyped slots; kind chooses the call in invoke. Five constructors differ
 * only in which parameter goes into which slot, mostly moving a Modifier into the first slot. Two
 * of them fix the kind, and the others take it from the caller. invoke uses three call patterns:
 * updateChangedFlags(changed | 1) with a Unit result, raw masks with the target's result, or masks
 * followed by the Composer and the unboxed second argument.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.DismissState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.adaptive.layout.ExtendedPaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.layout.PaneKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteColors;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.paging.compose.LazyPagingItems;

import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContentKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Re-invokes one of several composables with six captured values; kind selects which one.
public final class SixSlotRestartLambda implements Function2 {
    /**
     * Kinds 0 to 8 each have their own case, and any other value, 9 for example, falls to
     * referenceSourceEntries. Only the last two constructors fix kind, at 6 and 2.
     */
    public final int kind;
    /**
     * Holds the Modifier for every kind except 4, which stores OralCreationArgs here, and 6, which
     * stores a Function2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Compose masks captured at construction; whether changed is adjusted depends on the case in
     * invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Takes the modifier as its second parameter but stores it in the first slot, while the
     * leading parameter goes to the second slot. This matches cases that read the Modifier from
     * first and their main object from second, such as 5, 7 and 8.
     */
    public SixSlotRestartLambda(Object second, Modifier modifier, Object third, Object fourth, Object fifth, Object sixth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores each value in the slot of the same name; it suits kinds whose cast order follows the
     * parameter order, such as 0 and 4.
     */
    public SixSlotRestartLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Moves the trailing Modifier into the first slot; its Function1 and Function0 parameter types
     * match the fourth and fifth slot reads of case 1 and of the default case.
     */
    public SixSlotRestartLambda(Object second, Object third, Function1 fourth, Function0 fifth, Object sixth, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 6; changed is the first parameter here, and case 6 also passes it first to
     * ScaffoldKt.g.
     */
    public SixSlotRestartLambda(int changed, Function2 first, Function3 second, Function2 third, Function2 fourth, WindowInsets fifth, Function2 sixth, int defaults) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 2 and places the values where case 2 reads them: the repository in second, the
     * modifier in first, and the like model and lazy video model in fifth and sixth.
     */
    public SixSlotRestartLambda(CustomHumanDetailRp customHumanDetailRp, Function1 handler, Function0 action, Modifier modifier, LikeUnLikeViewModel likeUnLikeViewModel, LazyVideoModel lazyVideoModel, int changed, int defaults) {
        this.kind = 2;
        this.second = customHumanDetailRp;
        this.third = handler;
        this.fourth = action;
        this.first = modifier;
        this.fifth = likeUnLikeViewModel;
        this.sixth = lazyVideoModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) first;
                ComfyuiRp comfyuiRp = (ComfyuiRp) second;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) third;
                VideoPositionRp videoPositionRp = (VideoPositionRp) fourth;
                GenerateDialogItf generateDialogItf = (GenerateDialogItf) fifth;
                TaskItf taskItf = (TaskItf) sixth;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int appScreenDefaults = this.defaults;
                // Uses the raw pattern: the stored masks go in unmodified and the target's own
                // result is returned, as in the default case.
                return AppScreenKt.restartAppScreen(modifier, comfyuiRp, lazyPagingItems, videoPositionRp, generateDialogItf, taskItf, composer, changed, appScreenDefaults);
            case 1:
                CreativeState creativeState = (CreativeState) second;
                Function1 playbookHandler = (Function1) third;
                Function1 playbookSecondHandler = (Function1) fourth;
                Function0 playbookAction = (Function0) fifth;
                Function0 playbookSecondAction = (Function0) sixth;
                Modifier playbookModifier = (Modifier) first;
                Composer playbookComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Set playbookSet = CreativeWorkbenchKt.playbookSet;
                // changed | 1 turns on the lowest bit before updateChangedFlags adjusts the mask,
                // so a stored changed of 0 is sent on as updateChangedFlags(1); cases 2, 4 and 7
                // do the same, and all four return Unit.
                CreativeWorkbenchKt.CreativePlaybookPanel(creativeState, playbookHandler, playbookSecondHandler, playbookAction, playbookSecondAction, playbookModifier, playbookComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                CustomHumanDetailRp customHumanDetailRp = (CustomHumanDetailRp) second;
                Function1 detailHandler = (Function1) third;
                Function0 detailAction = (Function0) fourth;
                Modifier detailModifier = (Modifier) first;
                LikeUnLikeViewModel likeUnLikeViewModel = (LikeUnLikeViewModel) fifth;
                LazyVideoModel lazyVideoModel = (LazyVideoModel) sixth;
                Composer detailComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int detailDefaults = this.defaults;
                // The Modifier comes fourth in this call even though it sits in the first slot.
                CustomHumanDetailScreenKt.CustomHumanDetailScreen(customHumanDetailRp, detailHandler, detailAction, detailModifier, likeUnLikeViewModel, lazyVideoModel, detailComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), detailDefaults);
                return Unit.INSTANCE;
            case 3:
                String suiteText = (String) second;
                Modifier suiteModifier = (Modifier) first;
                NavigationSuiteColors navigationSuiteColors = (NavigationSuiteColors) third;
                Arrangement.Vertical vertical = (Arrangement.Vertical) fourth;
                Function2 suiteFirstContent = (Function2) fifth;
                Function2 suiteSecondContent = (Function2) sixth;
                Composer suiteComposer = (Composer) composerArg;
                int suiteChanged = ((Number) changedArg).intValue();
                // For the single-letter targets in cases 3, 5, 6 and 8, both stored masks come
                // before the Composer, and the unboxed second argument of invoke is passed last.
                return NavigationSuiteScaffoldKt.v(suiteText, suiteModifier, navigationSuiteColors, vertical, suiteFirstContent, suiteSecondContent, this.changed, this.defaults, suiteComposer, suiteChanged);
            case 4:
                OralCreationArgs oralCreationArgs = (OralCreationArgs) first;
                Function0 oralAction = (Function0) second;
                Function1 oralHandler = (Function1) third;
                Function0 oralSecondAction = (Function0) fourth;
                Function3 oralContent = (Function3) fifth;
                OralCreationRp oralCreationRp = (OralCreationRp) sixth;
                Composer oralComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Here the first slot holds OralCreationArgs and the second an action, so slot
                // meanings differ from the Modifier-first kinds.
                OralCreationScreenKt.OralCreationScreen(oralCreationArgs, oralAction, oralHandler, oralSecondAction, oralContent, oralCreationRp, oralComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope = (ExtendedPaneScaffoldPaneScope) second;
                Modifier paneModifier = (Modifier) first;
                EnterTransition enterTransition = (EnterTransition) third;
                ExitTransition exitTransition = (ExitTransition) fourth;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) fifth;
                Function3 paneContent = (Function3) sixth;
                Composer paneComposer = (Composer) composerArg;
                int paneChanged = ((Number) changedArg).intValue();
                // Arguments follow the target's order: the pane scope from the second slot comes
                // before the Modifier from the first.
                return PaneKt.d(extendedPaneScaffoldPaneScope, paneModifier, enterTransition, exitTransition, finiteAnimationSpec, paneContent, this.changed, this.defaults, paneComposer, paneChanged);
            case 6:
                Function2 scaffoldFirstSlot = (Function2) first;
                Function3 scaffoldContent = (Function3) second;
                Function2 scaffoldSecondSlot = (Function2) third;
                Function2 scaffoldThirdSlot = (Function2) fourth;
                WindowInsets windowInsets = (WindowInsets) fifth;
                Function2 scaffoldFourthSlot = (Function2) sixth;
                Composer scaffoldComposer = (Composer) composerArg;
                int scaffoldChanged = ((Number) changedArg).intValue();
                // changed leads the argument list, matching the kind 6 constructor, while defaults
                // follows the last content slot.
                return ScaffoldKt.g(changed, scaffoldFirstSlot, scaffoldContent, scaffoldSecondSlot, scaffoldThirdSlot, windowInsets, scaffoldFourthSlot, this.defaults, scaffoldComposer, scaffoldChanged);
            case 7:
                UiState uiState = (UiState) second;
                Modifier indicatorModifier = (Modifier) first;
                String firstText = (String) third;
                String secondText = (String) fourth;
                String thirdText = (String) fifth;
                String fourthText = (String) sixth;
                Composer indicatorComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int indicatorDefaults = this.defaults;
                // The four String slots are passed in slot order, third to sixth, after the
                // modifier.
                StateContentKt.StateTextIndicator(uiState, indicatorModifier, firstText, secondText, thirdText, fourthText, indicatorComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), indicatorDefaults);
                return Unit.INSTANCE;
            case 8:
                DismissState dismissState = (DismissState) second;
                Modifier dismissModifier = (Modifier) first;
                Set dismissSet = (Set) third;
                Function1 dismissHandler = (Function1) fourth;
                Function3 dismissFirstContent = (Function3) fifth;
                Function3 dismissSecondContent = (Function3) sixth;
                Composer dismissComposer = (Composer) composerArg;
                int dismissChanged = ((Number) changedArg).intValue();
                // The Set in the third slot and the two Function3 contents are passed in slot
                // order after the Modifier.
                return SwipeToDismissKt.f(dismissState, dismissModifier, dismissSet, dismissHandler, dismissFirstContent, dismissSecondContent, this.changed, this.defaults, dismissComposer, dismissChanged);
            default:
                TextImageReferenceMode textImageReferenceMode = (TextImageReferenceMode) second;
                TextImageReference textImageReference = (TextImageReference) third;
                Function1 referenceHandler = (Function1) fourth;
                Function0 referenceAction = (Function0) fifth;
                LookaheadScope lookaheadScope = (LookaheadScope) sixth;
                Modifier referenceModifier = (Modifier) first;
                Composer referenceComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reached by any kind not matched above; the modifier is passed last although it
                // is stored in the first slot.
                return TextImageCustomPersonScreenKt.referenceSourceEntries(textImageReferenceMode, textImageReference, referenceHandler, referenceAction, lookaheadScope, referenceModifier, referenceComposer, this.changed, this.defaults);
        }
    }
}
