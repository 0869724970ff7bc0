/*
 * Captures three untyped values and one boolean. On invoke it casts them to the types the selected
 * composable needs and forwards them with the scope or Modifier, the Composer and the Integer it
 * receives. Modes 0 to 8 each pick one target, from a task button and a clickable to a text field
 * scroller and a haze action button. Any other mode reaches the toggleable call. The three
 * constructors differ only in where the boolean sits in the parameter list, and each stores every
 * argument and the caller-chosen mode.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.TextStyle;

import com.selretix.chanjing.db.pojo.aigc.AigcTask;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogKt;
import com.selretix.chanjing.ui.navigation.aigc.components.output.ButtonTaskAreaKt;
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData;
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonStylePageKt;
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf;
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreenKt;

import dev.chrisbanes.haze.HazeState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scoped composable lambda holding three captured values and a flag; the mode picks the target.
 */
public final class ComposableRouterLambda implements Function3 {

    /**
     * Its type depends on the mode: an AigcBtn in mode 0, a String in modes 1 and 4, and a
     * ToggleableState in the default branch. A value of the wrong type fails the cast with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object first;

    public final Object second;

    /**
     * The boolean's position in the forwarded call varies: second in modes 0, 6, 7 and the
     * default, first in modes 1, 4 and 8, and third in modes 2, 3 and 5.
     */
    public final boolean flag;

    public final Object third;

    /**
     * Chosen by the caller in every constructor with no range check, so any value outside 0 to 8
     * routes to the toggleable branch.
     */
    public final int mode;

    /**
     * Constructor for call sites that pass the boolean third.
     */
    public ComposableRouterLambda(Object first, Object second, boolean flag, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * obj is the receiver scope or Modifier, obj2 the Composer, and obj3 a boxed Integer that is
     * unboxed and passed last. A null obj3 throws on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                AigcTask.AigcBtn accept = (AigcTask.AigcBtn) this.first;
                AigcTask task = (AigcTask) this.second;
                boolean z = this.flag;
                State isFetchedRenderParam = (State) this.third;
                RowScope buttonTask = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The boolean goes before the task here, which reverses the order in which the
                // fields are stored.
                return ButtonTaskAreaKt.taskButtonContent(accept, z, task, isFetchedRenderParam, buttonTask, composer, intValue);
            case 1:
                String str = (String) this.first;
                Role role = (Role) this.second;
                Function0 function0 = (Function0) this.third;
                Modifier composed = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Only the String, Role and Function0 come from the fields; the Modifier being
                // composed arrives as obj.
                return ClickableKt.a(this.flag, str, role, function0, composed, composer2, intValue2);
            case 2:
                List list = (List) this.first;
                PagerState pagerState = (PagerState) this.second;
                boolean z2 = this.flag;
                CoroutineScope scope = (CoroutineScope) this.third;
                BoxWithConstraintsScope it = (BoxWithConstraintsScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // The list, pager state and coroutine scope are forwarded together with the
                // BoxWithConstraintsScope received as obj.
                return DigitalHumanDialogKt.digitalHumanListBottomControl(list, pagerState, z2, scope, it, composer3, intValue3);
            case 3:
                return GenerateDialog4Kt.renderParamItemContent((RenderParamItem) this.first, (LazyListState) this.second, this.flag, (Function1) this.third, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                // Here obj is cast to Function2 rather than to a scope, and both captured values
                // before the style are Strings.
                return HotFollowScriptPageKt.darkTextFieldContent(this.flag, (String) this.first, (String) this.second, (TextStyle) this.third, (Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ImageCustomPersonStylePageKt.originalTileItem((UiState) this.first, (String) this.second, this.flag, (ImageCustomPersonStyleItf) this.third, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // The boolean is placed between the Modifier and the Function0, and obj is a
                // LookaheadScope.
                return PublishDialogKt.PublishDialogContent((Modifier) this.first, this.flag, (Function0) this.second, (PublishDialogData) this.third, (LookaheadScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                // first, second and third carry the scroller position, the overscroll effect and
                // the interaction source, while obj is the Modifier.
                return TextFieldScrollKt.b((TextFieldScrollerPosition) this.first, this.flag, (OverscrollEffect) this.second, (MutableInteractionSource) this.third, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                // third is a boxed Integer here and is passed as one, without unboxing.
                return TextImageCustomPersonScreenKt.slotHazeActionButton(this.flag, (HazeState) this.first, (String) this.second, (Integer) this.third, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached by mode 9 and by any other unmatched value.
                return ToggleableKt.a((ToggleableState) this.first, this.flag, (Role) this.second, (Function0) this.third, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Stores the same fields as the first constructor, with the boolean taken second.
     */
    public ComposableRouterLambda(Object first, boolean flag, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the same fields again, with the boolean taken first. The stored state does not record
     * which constructor was used.
     */
    public ComposableRouterLambda(boolean flag, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
