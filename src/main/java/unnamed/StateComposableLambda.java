/*
 * Holds two Compose State objects and, when invoked with a Composer and an Integer, passes both
 * States with them to one of two composable functions: HistoryIconContent for caseId 0,
 * configPageSectionInner for any other value. The Integer is unboxed before the switch, so a null
 * or non-Integer second argument fails in either branch. The callee's result is returned
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListScreenKt;
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt;

import kotlin.jvm.functions.Function2;

public final class StateComposableLambda implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int caseId;
    /**
     * Both States are handed to the callee in stored order, so swapping them at construction swaps
     * them in the call.
     */
    public final State firstState;
    public final State secondState;

    public StateComposableLambda(State state, State state2, int i) {
        this.caseId = i;
        this.firstState = state;
        this.secondState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        State state = this.firstState;
        State state2 = this.secondState;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return AigcListScreenKt.HistoryIconContent(state, state2, composer, intValue);
            default:
                return HotFollowConfigPageKt.configPageSectionInner(state, state2, composer, intValue);
        }
    }
}
