/*
 * Wraps two State holders in a one-argument callback. Kinds 0 to 2 read the first state as a
 * Boolean and, only when it is false, read the second state as a Function0 and run it, returning
 * Unit. Kinds 3 and above hand both states and the cast argument to radio-button or tooltip
 * helpers.
 */
package unnamed;

import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class StateCallbackFunction1 implements Function1 {
    public final int kind;
    /**
     * Read afresh on every invoke, so a callback placed into the State after construction is the
     * one that runs.
     */
    public final State onClickState;
    public final State enabledState;

    public StateCallbackFunction1(State enabledState, State onClickState, int kind) {
        this.kind = kind;
        this.enabledState = enabledState;
        this.onClickState = onClickState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Offset offset = (Offset)arg;
                Regex regex = GenerateDialog4Kt.regex;
                // The click is skipped while the Boolean is true; a null Boolean throws
                // NullPointerException on unboxing.
                if (!(Boolean) this.enabledState.getValue()) {
                    ((Function0) this.onClickState.getValue()).invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Offset offset = (Offset)arg;
                Regex regex = GenerateDialog4Kt.regex;
                if (!(Boolean) this.enabledState.getValue()) {
                    ((Function0) this.onClickState.getValue()).invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Offset offset = (Offset)arg;
                if (!(Boolean) this.enabledState.getValue()) {
                    Function0 onClick = (Function0) this.onClickState.getValue();
                    // Unlike kinds 0 and 1, a null callback here is tolerated and simply skipped.
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3 uses the Material 3 radio-button helper, kind 4 the Material one, and any
                // higher kind the tooltip helper.
                return RadioButtonKt.b((State)this.enabledState, (State)this.onClickState, (DrawScope)arg);
            case 4:
                return androidx.compose.material.RadioButtonKt.b((State)this.enabledState, (State)this.onClickState, (DrawScope)arg);
            default:
                return TooltipKt.c((State)this.enabledState, (State)this.onClickState, (GraphicsLayerScope)arg);
        }
    }
}
