/*
 * Packs many composable restart lambdas into one Function2: each constructor stores up to five
 * captured arguments in the Object slots first to fifth, two change-flag ints and a kind, and
 * invoke switches on kind to cast the slots back and call the matching composable with the
 * Composer it receives. Kinds 0 to 12 each have a case, and every other kind falls to the
 * task-slot default. Because a slot's content differs by kind, the constructor that sets a kind
 * and the case that reads it must agree on which slot holds what, or the casts throw
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.MenuKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.db.pojo.comfy.InNode;
import com.selretix.chanjing.nav.OralAi;
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.AICreativeReferenceSelectorKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.TaskCardKt;
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf;
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState;
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.FileUploadCardKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDetailDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowEntryItf;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenKt;
import com.selretix.chanjing.ui.navigation.mine.Resource;
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory;
import com.selretix.chanjing.ui.navigation.mine.ResourceScreenKt;
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;
import com.selretix.chanjing.ui.script.oral.screen.OralAiScreenKt;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;
import com.selretix.chanjing.ui.script.positioning.AccountPositioningRp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSwitchLambda3 implements Function2 {
    /**
     * Chooses the branch in invoke: the typed constructors fix it at 9, 8, 3 or 1, while the three
     * generic ones take it from their last int argument.
     */
    public final int kind;
    /**
     * Slots are Object because their contents vary by kind; fourth holds a Modifier in most cases
     * but an AccountPositioningRp in kind 10 and a MineScreenItf in kind 11, and second reaches
     * the kind 0 helper uncast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Changed bitmask captured from the original call; restart helpers and library functions get
     * it as is, while kinds 10 to 12 first set bit 0 and pass it through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flag word, forwarded untouched by every case.
     */
    public final int changedFlags;

    /**
     * Kind 9: slots follow the parameter order, matching what case 9 hands to MenuKt.d.
     */
    public ComposableSwitchLambda3(MutableTransitionState transitionState, MutableState mutableState, ScrollState scrollState, Modifier modifier, Function3 function3, int n, int n2) {
        this.kind = 9;
        this.first = transitionState;
        this.second = mutableState;
        this.third = scrollState;
        this.fourth = modifier;
        this.fifth = function3;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Kind 8: alignment goes to second, padding to third and the Modifier to fourth, the exact
     * slots case 8 reads back for MenuDefaults.c.
     */
    public ComposableSwitchLambda3(MenuDefaults menuDefaults, Modifier modifier, Alignment alignment, PaddingValues paddingValues, Function2 function2, int n, int n2) {
        this.kind = 8;
        this.first = menuDefaults;
        this.fourth = modifier;
        this.second = alignment;
        this.third = paddingValues;
        this.fifth = function2;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Generic form that puts its leading Modifier in fourth, the slot most cases read the Modifier
     * from; the kind comes from n3.
     */
    public ComposableSwitchLambda3(Modifier modifier, Object first, Object second, Object third, Object fifth, int n, int n2, int n3) {
        this.kind = n3;
        this.fourth = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Kind 3: the Function1 lands in third and the colors in fifth, out of parameter order, so
     * that case 3 finds them there.
     */
    public ComposableSwitchLambda3(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, ContextMenuColors contextMenuColors, Function1 function1, int n, int n2) {
        this.kind = 3;
        this.first = popupPositionProvider;
        this.second = function0;
        this.fourth = modifier;
        this.fifth = contextMenuColors;
        this.third = function1;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Generic form whose last two object parameters are stored crosswise: the fourth argument
     * fills fifth and the fifth fills fourth.
     */
    public ComposableSwitchLambda3(Object first, Object second, Object third, Object fifth, Object fourth, int n, int n2, int n3) {
        this.kind = n3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Generic form taking a Function1 as its fourth parameter and storing it in third; the third
     * parameter fills fifth and the fifth fills fourth.
     */
    public ComposableSwitchLambda3(Object first, Object second, Object fifth, Function1 function1, Object fourth, int n, int n2, int n3) {
        this.kind = n3;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = function1;
        this.fourth = fourth;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Kind 1: the arguments are scattered into third, fourth, fifth, first and second, the order
     * case 1 reads them in, so AndroidView_androidKt.b receives them in the same order this
     * constructor took them.
     */
    public ComposableSwitchLambda3(Function1 function1, Modifier modifier, Function1 function12, Function1 function13, Function1 function14, int n, int n2) {
        this.kind = 1;
        this.third = function1;
        this.fourth = modifier;
        this.fifth = function12;
        this.first = function13;
        this.second = function14;
        this.changed = n;
        this.changedFlags = n2;
    }

    /**
     * Every branch casts the first argument to Composer; only kinds 1, 2, 3, 5, 8 and 9 use the
     * second, unboxing it as an Integer, so a null there throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composable, Object changedArg) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.first;
                Function1 function1 = (Function1) this.third;
                Function1 function12 = (Function1) this.fifth;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) composable;
                // The restart helper takes the Composer before the two flag ints, the reverse of
                // the library calls below, and receives second as a plain Object.
                return AICreativeReferenceSelectorKt.referenceSelectorRestart(list, this.second, function1, function12, modifier, composer, this.changed, this.changedFlags);
            }
            case 1: {
                Function1 function1 = (Function1) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Function1 function12 = (Function1) this.fifth;
                Function1 function13 = (Function1) this.first;
                Function1 function14 = (Function1) this.second;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                // Library helpers take the two captured flag ints, then the Composer, then the
                // unboxed call-site value; kinds 2, 3, 5, 8 and 9 use the same shape.
                return AndroidView_androidKt.b(function1, modifier, function12, function13, function14, this.changed, this.changedFlags, composer, changedValue);
            }
            case 2: {
                Modifier modifier = (Modifier) this.fourth;
                Shape shape = (Shape) this.first;
                CardColors cardColors = (CardColors) this.second;
                CardElevation cardElevation = (CardElevation) this.third;
                Function3 function3 = (Function3) this.fifth;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                // The Function3 content comes from fifth, while shape, colors and elevation fill
                // first to third.
                return CardKt.g(modifier, shape, cardColors, cardElevation, function3, this.changed, this.changedFlags, composer, changedValue);
            }
            case 3: {
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.first;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.fifth;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                return ContextMenuUiKt.g(popupPositionProvider, function0, modifier, contextMenuColors, function1, this.changed, this.changedFlags, composer, changedValue);
            }
            case 4: {
                List list = (List) this.first;
                String string = (String) this.second;
                LazyListState lazyListState = (LazyListState) this.fifth;
                Function1 function1 = (Function1) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) composable;
                // Same shape as kind 0: the LazyListState comes from fifth and the Function1 from
                // third.
                return DigitalHumanDetailDialogKt.detailListRestart(list, string, lazyListState, function1, modifier, composer, this.changed, this.changedFlags);
            }
            case 5: {
                Modifier modifier = (Modifier) this.fourth;
                DragHandleSizes dragHandleSizes = (DragHandleSizes) this.first;
                DragHandleColors dragHandleColors = (DragHandleColors) this.second;
                DragHandleShapes dragHandleShapes = (DragHandleShapes) this.third;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.fifth;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                // The Modifier leads this call, read from fourth, followed by sizes, colors and
                // shapes from first to third and the interaction source from fifth.
                return DragHandleKt.g(modifier, dragHandleSizes, dragHandleColors, dragHandleShapes, mutableInteractionSource, this.changed, this.changedFlags, composer, changedValue);
            }
            case 6: {
                UiState uiState = (UiState) this.first;
                InNode inNode = (InNode) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) composable;
                // The two Function0 values are told apart only by slot: third is passed before
                // fifth.
                return FileUploadCardKt.fileUploadCardRestart(uiState, inNode, function0, function02, modifier, composer, this.changed, this.changedFlags);
            }
            case 7: {
                List list = (List) this.first;
                PagerState pagerState = (PagerState) this.second;
                LazyVideoModel videoModel = (LazyVideoModel) this.third;
                HotFollowEntryItf hotFollowEntryItf = (HotFollowEntryItf) this.fifth;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) composable;
                // The LazyVideoModel sits in third and the HotFollowEntryItf in fifth, passed in
                // that order ahead of the Modifier.
                return HotFollowEntryScreenKt.entryPagerRestart(list, pagerState, videoModel, hotFollowEntryItf, modifier, composer, this.changed, this.changedFlags);
            }
            case 8: {
                MenuDefaults menuDefaults = (MenuDefaults) this.first;
                Modifier modifier = (Modifier) this.fourth;
                Alignment alignment = (Alignment) this.second;
                PaddingValues paddingValues = (PaddingValues) this.third;
                Function2 function2 = (Function2) this.fifth;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                // MenuDefaults.c is static and takes the captured MenuDefaults instance as its
                // first argument.
                return MenuDefaults.c(menuDefaults, modifier, alignment, paddingValues, function2, this.changed, this.changedFlags, composer, changedValue);
            }
            case 9: {
                MutableTransitionState transitionState = (MutableTransitionState) this.first;
                MutableState mutableState = (MutableState) this.second;
                ScrollState scrollState = (ScrollState) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Function3 function3 = (Function3) this.fifth;
                Composer composer = (Composer) composable;
                int changedValue = (Integer) changedArg;
                return MenuKt.d(transitionState, mutableState, scrollState, modifier, function3, this.changed, this.changedFlags, composer, changedValue);
            }
            case 10: {
                OralAi oralAi = (OralAi) this.first;
                Function0 function0 = (Function0) this.second;
                Function1 function1 = (Function1) this.third;
                OralAiRp oralAiRp = (OralAiRp) this.fifth;
                AccountPositioningRp accountPositioningRp = (AccountPositioningRp) this.fourth;
                Composer composer = (Composer) composable;
                // Unlike the restart helpers, the screen is called directly, so the flag update
                // happens here: changed | 1 sets bit 0 before updateChangedFlags, e.g. a captured
                // 6 goes in as 7, and Unit is returned because the call yields nothing.
                OralAiScreenKt.OralAiScreen(oralAi, function0, function1, oralAiRp, accountPositioningRp, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                ResourceCategory resourceCategory = (ResourceCategory) this.first;
                PagerState pagerState = (PagerState) this.second;
                Resource resource = (Resource) this.fifth;
                Function1 function1 = (Function1) this.third;
                MineScreenItf mineScreenItf = (MineScreenItf) this.fourth;
                Composer composer = (Composer) composable;
                // Same direct pattern as kind 10; the Resource comes from fifth and the
                // MineScreenItf from fourth.
                ResourceScreenKt.ResourceScreen(resourceCategory, pagerState, resource, function1, mineScreenItf, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Modifier modifier = (Modifier) this.fourth;
                AigcHistoryItf aigcHistoryItf = (AigcHistoryItf) this.first;
                AigcTask aigcTask = (AigcTask) this.second;
                TaskState taskState = (TaskState) this.third;
                Function3 function3 = (Function3) this.fifth;
                Composer composer = (Composer) composable;
                // Same direct pattern, with the Modifier leading and the Function3 last.
                TaskCardKt.TaskCard(modifier, aigcHistoryItf, aigcTask, taskState, function3, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 13 and any kind without its own case end here, so the slots must then hold a
            // TextImageTaskSlot, a String, a Function1, a Function0 and a Modifier.
            default: {
                TextImageTaskSlot taskSlot = (TextImageTaskSlot) this.first;
                String string = (String) this.second;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.fifth;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) composable;
                return TextImageCustomPersonScreenKt.taskSlotRestart(taskSlot, string, function1, function0, modifier, composer, this.changed, this.changedFlags);
            }
        }
    }
}
