/*
 * Wraps one deferred call to one of twenty-two composable functions as a Function2 that is later
 * invoked with a Composer and a boxed int. Each constructor fixes caseIndex and stores three
 * arguments plus two int masks. invoke then switches on caseIndex, casts the stored arguments to
 * the parameter types that case needs, and forwards them together with the Composer. The three
 * fields hold different types in different cases, so the constructor used and the index must
 * agree; a mismatch fails with a ClassCastException inside invoke, not in the constructor. Void
 * composables yield Unit.INSTANCE, and the other cases return whatever the called helper returns.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionState;
import androidx.compose.material.SnackbarData;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.navigation3.runtime.result.ResultEffectKt;
import androidx.navigation3.runtime.result.ResultEventBus;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.db.pojo.comfy.OutItem;
import com.selretix.chanjing.entity.project.VideoDraftProject;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContentKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateIndicatorSize;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCardKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskResultItemKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.mine.video.VideoPageScreenKt;
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadAskDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralLayoutKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralMusicPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPackingPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreenKt;
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState;
import com.selretix.chanjing.ui.script.oral.components.OralAiResultKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.sync.Semaphore;

/**
 * Recompose lambdas of several composables; caseIndex selects the composable to call.
 */
public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 20 have their own case, and any other value
     * reaches the WorkItemCard call after the switch.
     */
    public final int caseIndex;
    /**
     * These are generic argument slots whose meaning depends on caseIndex, and each constructor
     * writes its parameters into them in its own order, so read the matching case before changing
     * either side.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Passed on as the changed mask, except in case 5, where it carries the int given to that
     * constructor and recomposeMusicItem receives it in its second position.
     */
    public final int changedFlags;
    /**
     * Default-parameter mask, passed on unchanged in every case.
     */
    public final int defaultFlags;

    /**
     * Fixes caseIndex to 16, so invoke calls TaskItemCard with the modifier, taskItf and task in
     * that order.
     */
    public ComposeLambdaAdapter(Modifier modifier, TaskItf taskItf, ComfyTask task,
                                int changedFlag, int defaultFlag) {
        this.caseIndex = 16;
        this.firstArg = modifier;
        this.secondArg = taskItf;
        this.thirdArg = task;
        this.changedFlags = changedFlag;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Fixes caseIndex to 19 and stores function0 in thirdArg and function1 in secondArg. Case 19
     * reads them back as thirdArg then secondArg, so TipImageInstructionContent still receives
     * function0 before function1.
     */
    public ComposeLambdaAdapter(Modifier modifier, Function0 function0, Function0 function1,
                                int changedFlag, int defaultFlag) {
        this.caseIndex = 19;
        this.firstArg = modifier;
        this.thirdArg = function0;
        this.secondArg = function1;
        this.changedFlags = changedFlag;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Used by cases whose Modifier follows a leading object: object becomes secondArg, modifier
     * becomes firstArg, object2 becomes thirdArg, and caseIndex is taken as given.
     */
    public ComposeLambdaAdapter(Object object, Modifier modifier, Object object2,
                                int changedFlag, int defaultFlag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = object;
        this.firstArg = modifier;
        this.thirdArg = object2;
        this.changedFlags = changedFlag;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Untyped variant that puts object3 in firstArg. It is the only constructor that lets cases
     * such as 2, 4, 7 and 20, and the WorkItemCard fallthrough, place a non-Modifier there, such
     * as a Function2, a Function0 or a MineScreenItf.
     */
    public ComposeLambdaAdapter(Object object, Object object2,
                                Object object3, int changedFlag,
                                int defaultFlag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = object;
        this.thirdArg = object2;
        this.firstArg = object3;
        this.changedFlags = changedFlag;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Fixes caseIndex to 5 for recomposeMusicItem; n fills changedFlags and function2 fills
     * firstArg.
     */
    public ComposeLambdaAdapter(String string, int n, Function1 function1, Function2 function2, int defaultFlag) {
        this.caseIndex = 5;
        this.secondArg = string;
        this.changedFlags = n;
        this.thirdArg = function1;
        this.firstArg = function2;
        this.defaultFlags = defaultFlag;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0, 5 and 14 call app helpers that receive changedFlags as stored, without
                // bit 0 set here, and ignore n.
                return MineVideoDownloadAskDialogKt.recomposeAskDialogBox((BoxScope)this.secondArg, (Function0)this.thirdArg, (Modifier)this.firstArg, (Composer)composer, this.changedFlags, this.defaultFlags);
            }
            case 1: {
                // Cases 1, 2, 8, 9, 10, 11, 12, 15 and 18 call library helpers that take both
                // masks, the Composer and the unboxed n, and return the helper's result directly.
                // In these cases n must be an Integer or the cast throws.
                return NavigationDrawerKt.D((Function2)this.secondArg, (Modifier)this.firstArg, (Function2)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 2: {
                // Here the String sits in thirdArg and the Function2 in firstArg, so this case has
                // to be built with the all-Object constructor.
                return NavigationSuiteScaffoldKt.o((Function2)this.secondArg, (String)this.thirdArg, (Function2)this.firstArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 3: {
                // Void composables get the changed mask with bit 0 set and passed through
                // updateChangedFlags, and Unit is returned. For example, a stored mask of 6
                // becomes 7 before that call.
                OralAiResultKt.OralAiResultBody((OralAiState)this.secondArg, (Function1)this.thirdArg, (Modifier)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                OralLayoutKt.OralStepHeader((OralStep)this.secondArg, (Function0)this.thirdArg, (Function2)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                return OralMusicPanelKt.recomposeMusicItem((String)this.secondArg, this.changedFlags, (Function1)this.thirdArg, (Function2)this.firstArg, (Composer)composer, this.defaultFlags);
            }
            case 6: {
                Semaphore semaphore = OralPackingPanelKt.semaphore;
                OralPackingPanelKt.OralPackingPanel((OralCreationViewState)this.secondArg, (OralCreationRp)this.thirdArg, (Modifier)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                ResultEffectKt.ResultEffect((String)this.secondArg, (ResultEventBus)this.thirdArg, (Function2)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                return SelectionContainerKt.f((SelectionState)this.secondArg, (Modifier)this.firstArg, (Function2)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 9: {
                // Cases 9 and 11 call the material3 SnackbarHostKt and cases 10 and 12 call the
                // material one. That split decides which package's SnackbarHostState or
                // SnackbarData class secondArg must be.
                return SnackbarHostKt.h((SnackbarHostState)this.secondArg, (Modifier)this.firstArg, (Function3)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 10: {
                return androidx.compose.material.SnackbarHostKt.f((SnackbarData)this.secondArg, (Modifier)this.firstArg, (Function3)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 11: {
                return SnackbarHostKt.g((androidx.compose.material3.SnackbarData)this.secondArg, (Modifier)this.firstArg, (Function3)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 12: {
                return androidx.compose.material.SnackbarHostKt.h((androidx.compose.material.SnackbarHostState)this.secondArg, (Modifier)this.firstArg, (Function3)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 13: {
                StateContentKt.CompactStateIndicator((UiState)this.secondArg, (Modifier)this.firstArg, (StateIndicatorSize)this.thirdArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                return StyleExtensionScreenKt.recomposeStyleExtensionContent((StyleExtensionState)this.secondArg, (Function0)this.thirdArg, (Modifier)this.firstArg, (Composer)composer, this.changedFlags, this.defaultFlags);
            }
            case 15: {
                return SubcomposeLayoutKt.b((SubcomposeLayoutState)this.secondArg, (Modifier)this.firstArg, (Function2)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 16: {
                TaskItemCardKt.TaskItemCard((Modifier)this.firstArg, (TaskItf)this.secondArg, (ComfyTask)this.thirdArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                TaskResultItemKt.MediaContentDisplay((OutItem)this.secondArg, (String)this.thirdArg, (Modifier)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                return TimePickerKt.o((TimePickerState)this.secondArg, (Modifier)this.firstArg, (TimePickerColors)this.thirdArg, this.changedFlags, this.defaultFlags, (Composer)composer, ((Integer)n).intValue());
            }
            case 19: {
                TipImageDialogKt.TipImageInstructionContent((Modifier)this.firstArg, (Function0)this.thirdArg, (Function0)this.secondArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                UserInviteVideo2WxCancelComposeDialog dialog = (UserInviteVideo2WxCancelComposeDialog)this.secondArg;
                UserInviteVideo2WxCancelComposeDialog.Companion companion = UserInviteVideo2WxCancelComposeDialog.Companion;
                dialog.DialogUI((Function0)this.thirdArg, (Function0)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
        // Reached by every caseIndex that has no case of its own, negatives included. The
        // arguments are cast to ResourceCategory, VideoDraftProject and MineScreenItf, so a wrong
        // index with mismatched instances surfaces here as a ClassCastException.
        VideoPageScreenKt.WorkItemCard((ResourceCategory)this.secondArg, (VideoDraftProject)this.thirdArg, (MineScreenItf)this.firstArg, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
