/*
 * Writes fixed values into two MutableState holders when invoked, with caseId choosing the pair of
 * values. Every case except the default returns Unit, and the default returns whatever TooltipKt.p
 * gives for the two states. Because MutableState is untyped here, the same fields hold Booleans in
 * some cases and an Integer or null in others.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.MutableState;

import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWorkbenchKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetCallback implements Function0 {
    public final int caseId;
    public final MutableState secondState;
    public final MutableState firstState;

    public StateResetCallback(MutableState mutableState, MutableState mutableState2, int i10) {
        this.caseId = i10;
        this.secondState = mutableState;
        this.firstState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.secondState.setValue(Boolean.FALSE);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Set set = CreativeWorkbenchKt.creativeKeys;
                this.secondState.setValue(Boolean.FALSE);
                // Case 1 sets the first state to null, not to false.
                this.firstState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.secondState.setValue(Boolean.TRUE);
                this.firstState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 store Integers in secondState, Integer.MAX_VALUE here and 4 below,
                // so the holder passed in for these cases must accept an Integer.
                this.secondState.setValue(Integer.MAX_VALUE);
                this.firstState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.secondState.setValue(4);
                this.firstState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.secondState;
                MutableState mutableState2 = this.firstState;
                return TooltipKt.p(mutableState, mutableState2);
        }
    }
}
