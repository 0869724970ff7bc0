/*
 * Packs the arguments for one of four composable calls into a single Function2, chosen by which
 * constructor ran: kind 0 for a tooltip, 1 for creative preparation content, 2 for the hot-follow
 * script page and 3 for an icon button. The slots target, first, second, third, action and content
 * are reused with different types per kind, and invoke casts them back in its branch. Kinds 0 and
 * 3 forward the captured changed value plus the Integer given to invoke to library functions and
 * return their result. Kinds 1 and 2 ignore that Integer, pass changed with its low bit forced
 * through updateChangedFlags, and return Unit.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryTaskKt;
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowScriptPageKt;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp;
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp;
import com.selretix.chanjing.ui.navigation.vm.LikeUnLikeViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SwitchingComposableLambda implements Function2 {
    public final int kind;
    /**
     * Holds a PopupPositionProvider, CreativePreparation, task id String or Modifier for kinds 0
     * to 3 in turn.
     */
    public final Object target;
    public final Function0 action;
    /**
     * Set by every constructor: the tooltip's visible flag, the boolean of kind 1, isGenerating
     * for kind 2 and enabled for kind 3.
     */
    public final boolean enabled;
    public final Object first;
    public final Object second;
    /**
     * Holds a MutableState for kind 0, a Function1 for kind 1, a LikeUnLikeViewModel for kind 2
     * and a MutableInteractionSource for kind 3.
     */
    public final Object third;
    /**
     * Typed as kotlin.Function because kinds 0 and 3 store a Function2 here and kinds 1 and 2
     * store a Function0.
     */
    public final Function content;
    public final int changed;

    /**
     * Sets kind 0; the coroutine scope goes to second and the content Function2 goes to content.
     */
    public SwitchingComposableLambda(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 function0, CoroutineScope scope, boolean visible, MutableState mutableState, Function2 function2, int $changed) {
        this.kind = 0;
        this.target = popupPositionProvider;
        this.first = tooltipState;
        this.action = function0;
        this.second = scope;
        this.enabled = visible;
        this.third = mutableState;
        this.content = function2;
        this.changed = $changed;
    }

    public SwitchingComposableLambda(CreativePreparation creativePreparation, boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, int i) {
        this.kind = 1;
        this.target = creativePreparation;
        this.enabled = z;
        this.action = function0;
        this.first = function02;
        this.second = function03;
        this.third = function1;
        this.content = function04;
        this.changed = i;
    }

    /**
     * Sets kind 2; the two Function0 arguments go to action and content, and invoke passes them to
     * HotFollowScriptPage in that same order.
     */
    public SwitchingComposableLambda(String taskId, HotFollowScriptRp hotFollowScriptRp, HotFollowConfigRp hotFollowConfigRp, LikeUnLikeViewModel likeUnLikeViewModel, boolean isGenerating, Function0 function0, Function0 function02, int $changed) {
        this.kind = 2;
        this.target = taskId;
        this.first = hotFollowScriptRp;
        this.second = hotFollowConfigRp;
        this.third = likeUnLikeViewModel;
        this.enabled = isGenerating;
        this.action = function0;
        this.content = function02;
        this.changed = $changed;
    }

    /**
     * Sets kind 3; onClick goes to action, while target holds the modifier.
     */
    public SwitchingComposableLambda(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int $changed) {
        this.kind = 3;
        this.target = modifier;
        this.action = onClick;
        this.enabled = enabled;
        this.first = shape;
        this.second = colors;
        this.third = interactionSource;
        this.content = content;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BasicTooltipKt.c((PopupPositionProvider) this.target, (TooltipState) this.first, this.action, (CoroutineScope) this.second, this.enabled, (MutableState) this.third, (Function2) this.content, this.changed, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Arguments reach CreativePreparationContent in constructor order: action, then
                // first, second, third and content.
                CreativeHistoryTaskKt.CreativePreparationContent((CreativePreparation) this.target, this.enabled, this.action, (Function0) this.first, (Function0) this.second, (Function1) this.third, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                HotFollowScriptPageKt.HotFollowScriptPage((String) this.target, (HotFollowScriptRp) this.first, (HotFollowConfigRp) this.second, (LikeUnLikeViewModel) this.third, this.enabled, this.action, (Function0) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Like kind 0, this passes changed raw and appends the invoke-time Integer, with
                // no updateChangedFlags step.
                return IconButtonKt.i((Modifier) this.target, this.action, this.enabled, (Shape) this.first, (IconButtonColors) this.second, (MutableInteractionSource) this.third, (Function2) this.content, this.changed, composer, intValue);
            }
        }
    }
}
