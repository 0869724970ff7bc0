/*
 * Pairs an oral AI state with an OralAiRp and exposes them as a three-argument lazy-list item
 * content function. caseIndex is not passed in. The constructor that takes the state first sets 0,
 * which renders historyStateItem, and the constructor that takes the rp first sets 1, which
 * renders historyActionItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.script.oral.components.OralAiHistoryKt;
import com.selretix.chanjing.ui.script.oral.proto.OralAiState;
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp;

import kotlin.jvm.functions.Function3;

public final class OralAiHistoryItemFunction implements Function3 {
    public final int caseIndex;
    public final OralAiState state;
    public final OralAiRp rp;

    public OralAiHistoryItemFunction(OralAiState oralAiState, OralAiRp oralAiRp) {
        this.caseIndex = 0;
        this.state = oralAiState;
        this.rp = oralAiRp;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return OralAiHistoryKt.historyStateItem(this.state, this.rp, item, composer, intValue);
            default:
                return OralAiHistoryKt.historyActionItem(this.state, this.rp, item, composer, intValue);
        }
    }

    /**
     * Swapping the argument order at a call site therefore changes which item is rendered, not
     * just how the fields are stored.
     */
    public OralAiHistoryItemFunction(OralAiRp oralAiRp, OralAiState oralAiState) {
        this.caseIndex = 1;
        this.rp = oralAiRp;
        this.state = oralAiState;
    }
}
