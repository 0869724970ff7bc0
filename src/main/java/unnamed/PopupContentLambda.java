/*
 * Bundles the arguments of one of three popup-like composables, a tooltip, a menu item or a
 * generating dialog, into a Function2 invoked with a Composer and flags. Each constructor fixes
 * kind and stores its values into the shared untyped slots first, second and third plus two
 * function slots, and invoke casts them back to the types that constructor accepted. Because the
 * slots mean different things per kind, kind and slot contents must match; a mismatch throws
 * ClassCastException on invoke.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

import com.selretix.chanjing.ui.script.oral.components.OralAiGeneratingDialogKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PopupContentLambda implements Function2 {
    public final int kind;
    /**
     * first, second and third hold different types per kind: tooltip state, position provider and
     * scope for kind 0; phase and two strings for kind 2; colors, row scope and a trailing
     * function for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Function function;
    public final Function otherFunction;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 2:
                return OralAiGeneratingDialogKt.restartOralAiGeneratingDialog(((OralAiPhase) first), ((String) second), ((String) third), ((Function0) function), flag, ((Function0) otherFunction), ((Composer) composer), ((Integer) flags));
            case 1:
                return MenuKt.r(((Function2) function), ((MenuItemColors) first), flag, ((Function2) otherFunction), ((RowScope) second), ((Function2) third), ((Composer) composer), ((Integer) flags));
            default:
                // Kind 0 and any value not set by these constructors land here; every constructor
                // sets 0, 1 or 2, so in practice this branch serves the tooltip.
                return BasicTooltipKt.f(((BasicTooltipState) first), ((PopupPositionProvider) second), ((CoroutineScope) third), flag, ((Function2) function), ((Function2) otherFunction), ((Composer) composer), ((Integer) flags));
        }
    }

    public PopupContentLambda(BasicTooltipState state, PopupPositionProvider provider, CoroutineScope scope, boolean flag, Function2 function, Function2 otherFunction) {
        this.kind = 0;
        this.first = state;
        this.second = provider;
        this.third = scope;
        this.flag = flag;
        this.function = function;
        this.otherFunction = otherFunction;
    }

    public PopupContentLambda(OralAiPhase phase, String second, String third, Function0 function, boolean flag, Function0 otherFunction) {
        this.kind = 2;
        this.first = phase;
        this.second = second;
        this.third = third;
        this.function = function;
        this.flag = flag;
        this.otherFunction = otherFunction;
    }

    public PopupContentLambda(Function2 function, MenuItemColors colors, boolean flag, Function2 otherFunction, RowScopeInstance scope, Function2 third) {
        this.kind = 1;
        this.function = function;
        this.first = colors;
        this.flag = flag;
        this.otherFunction = otherFunction;
        this.second = scope;
        this.third = third;
    }
}
