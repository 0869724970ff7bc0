/*
 * Wraps a zero-argument action together with a boolean and an integer selector, so one class can
 * stand in for several small guards. On each call, invoke switches on the selector to decide
 * whether the wrapped action runs and what is returned.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;

import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowDialogsKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    /**
     * Fixed at construction. 0 delegates to the context menu helper. 1 and 3 run the action only
     * when flag is true, and so does any value outside 0 to 6. 2, 4, 5 and 6 run it only when flag
     * is false.
     */
    public final int kind;
    public final boolean flag;
    public final Function0 action;

    public ActionLambda(boolean z, Function0 function0, int i) {
        this.kind = i;
        this.flag = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // This is the only branch that does not return Unit; it returns whatever the
                // helper returns.
                return ContextMenuUiKt.d(this.action, this.flag);
            case 1:
                if (this.flag) {
                    this.action.invoke();
                }
                return unit;
            case 2:
                // Reading this static field triggers class initialisation of HotFollowDialogsKt,
                // if that has not already happened, before the guard runs.
                Set defaultSheetValues = HotFollowDialogsKt.defaultSheetValues;
                if (!this.flag) {
                    this.action.invoke();
                }
                return unit;
            case 3:
                if (this.flag) {
                    this.action.invoke();
                }
                return unit;
            case 4:
                if (!this.flag) {
                    this.action.invoke();
                }
                return unit;
            case 5:
                if (!this.flag) {
                    this.action.invoke();
                }
                return unit;
            case 6:
                if (!this.flag) {
                    this.action.invoke();
                }
                return unit;
            default:
                if (this.flag) {
                    this.action.invoke();
                }
                return unit;
        }
    }
}
