/*
 * A zero-argument callback that pairs running a captured action with writing a MutableState; the
 * kind picks both the value written and the order. Kind 0 runs the action first and then sets the
 * state to an empty set. Kinds 1 and 2 set false before running the action, and any other kind
 * sets true before running it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;

import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class SetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Function0 action;

    public SetStateAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                // Because the state is cleared after the action, the action still sees the old set
                // contents while it runs.
                this.state.setValue(EmptySet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Regex regex = GenerateDialog4Kt.aspectRatioPattern;
                // The state changes before the action runs, so the action already reads false.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
