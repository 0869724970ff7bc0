/*
 * Packs several Compose calls into one Function2 whose invoke(p0, p1) forwards captured arguments
 * to one of nine targets, picked by kind. Constructors spread the captured values over the shared
 * first, second, action, label, flag and flags slots. Each switch branch casts those slots back to
 * the types its target takes, so a value must sit in the slot its branch reads. p0 is always cast
 * to Composer, while p1 is read by only some branches.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem;
import com.selretix.chanjing.ui.common.state.UiState;
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowComponentsKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenKt;
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralVideoControlsKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/* Composable lambdas sharing one class; kind selects the target that is invoked. */
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Values 0 to 7 have their own case; any other value, negatives included, runs the
     * OralVideoPlayback branch.
     */
    public final int kind;
    /**
     * These slots hold different runtime types per kind, and a wrong pairing of kind and value
     * shows up as a ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object action;
    public final boolean flag;
    public final Object label;
    /**
     * Changed mask handed to every target; kinds 4 and default set its lowest bit and pass it
     * through updateChangedFlags first.
     */
    public final int flags;

    /**
     * Fixes kind to 3 and stores the String in label, the slot the ScriptLoadingContent call reads
     * it from.
     */
    public ComposeDispatchLambda(Modifier first, MutableInteractionSource second, boolean flag, Function0 action, int flags, String label) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.flags = flags;
        this.label = label;
    }

    /**
     * Caller supplies kind; the argument order lines up with the slots kinds 0 and 4 read.
     */
    public ComposeDispatchLambda(Object first, Object second, Object action, boolean flag, Function label, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.flag = flag;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Caller supplies kind; the String second suits kinds 5 and 7, which cast second to String.
     */
    public ComposeDispatchLambda(Object first, String second, boolean flag, Object action, Function label, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.action = action;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Caller supplies kind; the argument order lines up with the slots kinds 1, 2 and the default
     * branch read.
     */
    public ComposeDispatchLambda(Object first, boolean flag, Object second, Function action, Object label, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.action = action;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Fixes kind to 6 and shifts the arguments: the boolean goes to flag, the String to first, the
     * Function1 to second, the two Function0 values to action and label, and the trailing int
     * named kind to flags, the order case 6 reads them in.
     */
    public ComposeDispatchLambda(boolean first, String second, Function1 action, Function0 label, Function0 flags, int kind) {
        this.kind = 6;
        this.flag = first;
        this.first = second;
        this.second = action;
        this.action = label;
        this.label = flags;
        this.flags = kind;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 3 forward flags plus the unboxed p1, so p1 must then be a
                // non-null Integer; kinds 1, 5, 6 and 7 ignore p1.
                return BasicTooltipKt.e((PopupPositionProvider) this.first, (BasicTooltipState) this.second, (CoroutineScope) this.action, this.flag, (Function2) this.label, this.flags, (Composer) p0, ((Integer) p1).intValue());
            case 1:
                return CustomHumanDetailScreenKt.recomposeMattingSection((CustomDigitalPersonItem) this.first, this.flag, (UiState) this.second, (Function0) this.action, (Function0) this.label, (Composer) p0, this.flags);
            case 2:
                return FloatingActionButtonMenuKt.r((Modifier) this.first, this.flag, (Alignment.Horizontal) this.second, (Function0) this.action, (Function3) this.label, this.flags, (Composer) p0, ((Integer) p1).intValue());
            case 3:
                return HotFollowComponentsKt.ScriptLoadingContent((Modifier) this.first, (MutableInteractionSource) this.second, this.flag, (Function0) this.action, this.flags, (String) this.label, (Composer) p0, ((Integer) p1).intValue());
            case 4: {
                float pagePadding = HotFollowConfigPageKt.pagePadding;
                // Returns Unit.INSTANCE explicitly instead of the call's result, as the default
                // branch also does.
                HotFollowConfigPageKt.HotFollowConfigPage((String) this.first, (String) this.second, (HotFollowConfigRp) this.action, this.flag, (Function0) this.label, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5:
                return HotFollowConfigPageKt.rerunDigitalHumanPreviewTile((String) this.first, (String) this.second, this.flag, (String) this.action, (Function0) this.label, (Composer) p0, this.flags);
            case 6:
                return HotFollowRankScreenKt.recomposeTopBar(this.flag, (String) this.first, (Function1) this.second, (Function0) this.action, (Function0) this.label, (Composer) p0, this.flags);
            case 7:
                return MusicDialogKt.MusicList((List) this.first, (String) this.second, this.flag, (Function0) this.action, (Function1) this.label, (Composer) p0, this.flags);
            default:
                OralVideoControlsKt.OralVideoPlayback((String) this.first, this.flag, (Function0) this.second, (Function1) this.action, (Modifier) this.label, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
