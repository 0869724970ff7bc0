/*
 * Lets a composable call be repeated with a new Composer by capturing its eight arguments and two
 * Compose bit masks in untyped slots. The kind fixed at construction chooses, in invoke, which of
 * four targets runs and how its slots are cast back. Two typed constructors fix kind 2 and kind 3
 * and place each argument in the slot that invoke later reads; the general constructor leaves slot
 * order to the caller. Cases differ in whether changed is adjusted and whether Unit or the
 * target's result is returned.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.SizeTransform;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation3.scene.SceneState;
import androidx.navigation3.ui.NavDisplayKt;
import androidx.navigationevent.compose.NavigationEventState;

import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.nav.AudioCheck;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.Cny2026ShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp;
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance;
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Re-invokes one of several composables with eight captured values; kind selects which one.
public final class EightSlotRestartLambda implements Function2 {
    /**
     * Kind 0 calls AudioDialog, 1 ShareButtonsUpdate, 2 NavDisplay, and any other value p of
     * WideNavigationRailKt; the two typed constructors set it to 2 and 3.
     */
    public final int kind;
    /**
     * The slots are untyped, and each kind reads them back with casts in a fixed order, so a value
     * in the wrong slot fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Compose masks captured from the caller and handed back on every invoke; depending on the
     * case, changed is either adjusted or passed raw.
     */
    public final int changed;
    public final int defaults;

    /**
     * General constructor, suited to kinds 0 and 1: slots must be filled in that kind's cast
     * order, for kind 1 a Context, three Strings, a UiState, a ComfyTask, a ComfyuiMediaRp and a
     * CoroutineScope.
     */
    public EightSlotRestartLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts the modifier in the fifth slot and the alignment and size transform in the third and
     * fourth, because case 2 of invoke reads them from there; changing one side without the other
     * would swap arguments.
     */
    public EightSlotRestartLambda(SceneState sceneState, NavigationEventState navigationEventState, Modifier modifier, Alignment alignment, SizeTransform sizeTransform, Function1 firstHandler, Function1 secondHandler, Function2 content, int changed, int defaults) {
        this.kind = 2;
        this.first = sceneState;
        this.second = navigationEventState;
        this.fifth = modifier;
        this.third = alignment;
        this.fourth = sizeTransform;
        this.sixth = firstHandler;
        this.seventh = secondHandler;
        this.eighth = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Follows the same pattern for kind 3: the rail state goes in the first slot, the modifier in
     * the fifth and the first content lambda in the eighth, matching the reads in the default
     * branch of invoke.
     */
    public EightSlotRestartLambda(Modifier modifier, WideNavigationRailState wideNavigationRailState, Shape shape, WideNavigationRailColors wideNavigationRailColors, Function2 firstContent, WindowInsets windowInsets, Arrangement.Vertical vertical, Function2 secondContent, int changed, int defaults) {
        this.kind = 3;
        this.fifth = modifier;
        this.first = wideNavigationRailState;
        this.second = shape;
        this.third = wideNavigationRailColors;
        this.eighth = firstContent;
        this.fourth = windowInsets;
        this.sixth = vertical;
        this.seventh = secondContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object sixth = this.sixth;
        Object seventh = this.seventh;
        Object fourth = this.fourth;
        Object eighth = this.eighth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AudioCheck audioCheck = (AudioCheck) first;
                AudioRp audioRp = (AudioRp) second;
                VideoPositionRp videoPositionRp = (VideoPositionRp) third;
                AudioDialogItf audioDialogItf = (AudioDialogItf) fourth;
                Modifier modifier = (Modifier) this.fifth;
                AudioItemAppearance audioItemAppearance = (AudioItemAppearance) sixth;
                Function0 audioAction = (Function0) seventh;
                Function2 audioContent = (Function2) eighth;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int audioDefaults = this.defaults;
                // changed | 1 sets the lowest bit before updateChangedFlags adjusts the mask; a
                // stored changed of 6 is sent on as updateChangedFlags(7).
                AudioDialogKt.AudioDialog(audioCheck, audioRp, videoPositionRp, audioDialogItf, modifier, audioItemAppearance, audioAction, audioContent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), audioDefaults);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) first;
                String firstText = (String) second;
                String secondText = (String) third;
                String thirdText = (String) fourth;
                UiState uiState = (UiState) this.fifth;
                ComfyTask comfyTask = (ComfyTask) sixth;
                ComfyuiMediaRp comfyuiMediaRp = (ComfyuiMediaRp) seventh;
                CoroutineScope coroutineScope = (CoroutineScope) eighth;
                Composer shareComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Unlike cases 0 and 2, the stored masks go in unmodified, and the call's result
                // is returned directly instead of Unit.
                return Cny2026ShareDialogKt.ShareButtonsUpdate(context, firstText, secondText, thirdText, uiState, comfyTask, comfyuiMediaRp, coroutineScope, shareComposer, this.changed, this.defaults);
            case 2:
                SceneState sceneState = (SceneState) first;
                NavigationEventState navigationEventState = (NavigationEventState) second;
                Modifier displayModifier = (Modifier) this.fifth;
                Alignment alignment = (Alignment) third;
                SizeTransform sizeTransform = (SizeTransform) fourth;
                Function1 displayFirstHandler = (Function1) sixth;
                Function1 displaySecondHandler = (Function1) seventh;
                Function2 displayContent = (Function2) eighth;
                Composer displayComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The fifth slot is passed as the third argument, after the two state objects,
                // which restores the order of NavDisplay's own parameter list.
                NavDisplayKt.NavDisplay(sceneState, navigationEventState, displayModifier, alignment, sizeTransform, displayFirstHandler, displaySecondHandler, displayContent, displayComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Modifier railModifier = (Modifier) this.fifth;
                WideNavigationRailState wideNavigationRailState = (WideNavigationRailState) first;
                Shape shape = (Shape) second;
                WideNavigationRailColors wideNavigationRailColors = (WideNavigationRailColors) third;
                Function2 railFirstContent = (Function2) eighth;
                WindowInsets windowInsets = (WindowInsets) fourth;
                Arrangement.Vertical vertical = (Arrangement.Vertical) sixth;
                Function2 railSecondContent = (Function2) seventh;
                Composer railComposer = (Composer) composerArg;
                int railChanged = ((Number) changedArg).intValue();
                // p receives both stored masks before the Composer and gets the unboxed second
                // argument of invoke as its last parameter.
                return WideNavigationRailKt.p(railModifier, wideNavigationRailState, shape, wideNavigationRailColors, railFirstContent, windowInsets, vertical, railSecondContent, changed, this.defaults, railComposer, railChanged);
        }
    }
}
