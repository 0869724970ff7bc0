/*
 * Bundles five untyped arguments so that one two-argument function type can stand in for eighteen
 * different calls, mostly Compose content lambdas that receive a Composer and a boxed int at
 * invoke time. Each constructor fills the five slots and fixes kind, and invoke casts the slots
 * back and passes them on, sometimes in a different order than the slot names suggest. Kind 8
 * differs: its two invoke arguments are a detail binding and a bottom sheet dialog, not a Composer
 * and an int. A slot filled with the wrong type fails only when invoke runs.
 */
package unnamed;

import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation3.runtime.NavEntry;

import com.selretix.chanjing.common.nav.NavigationState;
import com.selretix.chanjing.common.nav.Navigator;
import com.selretix.chanjing.common.ui.CommonActivityKt;
import com.selretix.chanjing.databinding.DialogAccountPositionBinding;
import com.selretix.chanjing.databinding.DialogAccountPositionDetailBinding;
import com.selretix.chanjing.db.pojo.comfy.ComfyTask;
import com.selretix.chanjing.ext.ExtensionKt$dialogAccountPosition$1$1$14;
import com.selretix.chanjing.ext.rp.CopywritingRp;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioInputDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.ComfyShareDialogKt;
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf;
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextPanelKt;
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle;
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState;
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OralCreationComposeDispatcher implements Function2 {
    // kind selects the call that the five stored arguments are passed to
    public final int kind;
    /**
     * Slot names reflect storage only. For several kinds invoke passes the slots in another order,
     * so a constructor must place each value in the slot its kind's branch reads.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 1: the modifier goes in fourth, while the dialog interface, callback, focus requester
     * and keyboard controller fill first, second, third and fifth, so case 1 passes the modifier
     * first.
     */
    public OralCreationComposeDispatcher(Modifier modifier, GenerateDialogItf generateDialogItf, Function0 function0, FocusRequester focusRequester, SoftwareKeyboardController softwareKeyboardController) {
        this.kind = 1;
        this.fourth = modifier;
        this.first = generateDialogItf;
        this.second = function0;
        this.third = focusRequester;
        this.fifth = softwareKeyboardController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object fifth = this.fifth;
        Object first = this.first;
        Object second = this.second;
        // Any kind outside 0 to 16, including the 17 set by one constructor, reaches the default
        // TimePickerDialogKt.k branch.
        switch (i) {
            case 0:
                // For every branch except kind 8, the second argument must be a non-null Integer,
                // since intValue is called on it.
                return AndroidMenu_androidKt.b((MutableTransitionState) first, (MutableState) second, (ScrollState) third, (Modifier) fourth, (Function3) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AudioInputDialogKt.audioInputDialogContent((Modifier) fourth, (GenerateDialogItf) first, (Function0) second, (FocusRequester) third, (SoftwareKeyboardController) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                // The task in fifth is passed before the modifier in fourth, matching how the kind
                // 2 constructor fills them.
                return ComfyShareDialogKt.comfyShareDialogContent((TaskPreviewItf) first, (String) second, (String) third, (ComfyTask) fifth, (Modifier) fourth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return CommonActivityKt.navigationContent((NavigationState) first, (Function1) second, (SharedTransitionScope) third, (Navigator) fourth, (Function2) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DatePickerKt.V((DatePickerState) first, (CalendarModel) second, (DatePickerFormatter) third, (DatePickerColors) fourth, (FocusRequester) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return DatePickerKt.o0((Function2) first, (Function2) second, (Function2) third, (DatePickerColors) fourth, (TextStyle) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return DateRangePickerKt.w((DatePickerFormatter) first, (CalendarMonth) second, (CalendarModel) third, (List) fourth, (DatePickerColors) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return DigitalHumanDetailDialogKt.digitalHumanPagerContent((List) first, (String) second, (LazyListState) third, (CoroutineScope) fourth, (PagerState) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                // Here obj and obj2 are cast to a DialogAccountPositionDetailBinding and a
                // BottomSheetDialog, so this kind must be invoked with those rather than a
                // Composer and an int; first and third are both position bindings.
                return ExtensionKt$dialogAccountPosition$1$1$14.bindPositionDetail((DialogAccountPositionBinding) first, (LifecycleOwner) second, (DialogAccountPositionBinding) third, (BottomSheetDialog) fourth, (CopywritingRp) fifth, (DialogAccountPositionDetailBinding) obj, (BottomSheetDialog) obj2);
            case 9:
                return ListItemKt.m((Function2) first, (Function2) second, (Function2) third, (Function2) fourth, (Function2) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return MaterialThemeKt.a((ColorScheme) first, (MotionScheme) second, (Shapes) third, (Typography) fourth, (Function2) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // Slots go out as first, third, second, fourth, fifth: view state, text, the two
                // mutable states, then the repository.
                return OralCreationScreenKt.oralCreationContent((OralCreationViewState) first, (String) third, (MutableState) second, (MutableState) fourth, (OralCreationRp) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                // Order here is first, third, fourth, second, fifth: style, controller, state,
                // mutable state, visible state. This is why the kind 12 constructor scatters them
                // across the slots.
                return OralTextPanelKt.oralTextPanelContent((OralTextStyle) first, (OralTextController) third, (State) fourth, (MutableState) second, (State) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                // The modifier stored in fourth leads, and the Function2 from first is passed
                // third.
                return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier) fourth, (MutableState) second, (Function2) first, (BasicTextContextMenuProvider) third, (Function0) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return SearchBarKt.P((Shape) first, (SearchBarState) second, (Dp) third, (SearchBarColors) fourth, (Function3) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return TextImageCustomPersonScreenKt.promptReferenceEntries((TextImageReferenceMode) first, (TextImageCustomPersonState) second, (Function1) third, (Function0) fourth, (LookaheadScope) fifth, (Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ThreePaneScaffoldScene.t((ThreePaneScaffoldPaneScope) first, (ThreePaneScaffoldScene) second, (NavEntry) third, (NavEntry) fourth, (Function3) fifth, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Fifth, a Function3, goes second, ahead of the three Function2 values held in
                // second, third and fourth.
                return TimePickerDialogKt.k((Function2) first, (Function3) fifth, (Function2) second, (Function2) third, (Function2) fourth, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes kind 12; the controller lands in third and the mutable state in second so that case 12
     * rebuilds the argument order.
     */
    public OralCreationComposeDispatcher(OralTextStyle oralTextStyle, OralTextController oralTextController, State state, MutableState mutableState, State visibleState) {
        this.kind = 12;
        this.first = oralTextStyle;
        this.third = oralTextController;
        this.fourth = state;
        this.second = mutableState;
        this.fifth = visibleState;
    }

    /**
     * Fixes kind 13, with the modifier in fourth and the Function2 in first, where case 13 reads
     * them.
     */
    public OralCreationComposeDispatcher(Modifier modifier, MutableState mutableState, Function2 function2, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        this.kind = 13;
        this.fourth = modifier;
        this.second = mutableState;
        this.first = function2;
        this.third = basicTextContextMenuProvider;
        this.fifth = function0;
    }

    /**
     * Sets kind 17, which has no case of its own, so invoke uses the default time picker branch;
     * the Function3 is kept in fifth, which that branch passes second.
     */
    public OralCreationComposeDispatcher(Function2 first, Function3 fifth, Function2 second, Function2 third, Function2 fourth) {
        this.kind = 17;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Generic form, with kind as the last parameter. Kinds 0, 3 through 10, 14, 15 and 16 have no
     * typed constructor, so they can only be built this way, and the caller must match each slot
     * to that kind's casts.
     */
    public OralCreationComposeDispatcher(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 2; the task goes to fifth and the modifier to fourth, the reverse of their
     * parameter order.
     */
    public OralCreationComposeDispatcher(TaskPreviewItf taskPreviewItf, String str, String text, ComfyTask comfyTask, Modifier modifier) {
        this.kind = 2;
        this.first = taskPreviewItf;
        this.second = str;
        this.third = text;
        this.fifth = comfyTask;
        this.fourth = modifier;
    }

    /**
     * Fixes kind 11. Parameter order differs from slot order: the view state, given fourth, is
     * stored in first, and the string, given last, is stored in third.
     */
    public OralCreationComposeDispatcher(MutableState mutableState, MutableState otherState, OralCreationRp oralCreationRp, OralCreationViewState oralCreationViewState, String str) {
        this.kind = 11;
        this.first = oralCreationViewState;
        this.third = str;
        this.second = mutableState;
        this.fourth = otherState;
        this.fifth = oralCreationRp;
    }
}
