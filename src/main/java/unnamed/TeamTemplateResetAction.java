/*
 * Acts as a Function0 that returns Unit after clearing a TeamTemplateRp's pending item and
 * replacing its state with a copy made by TeamTemplateState.copyWith. Both id branches do the same
 * work.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TeamTemplateResetAction implements Function0 {
    public final int id;
    public final TeamTemplateRp teamTemplateRp;

    public TeamTemplateResetAction(TeamTemplateRp teamTemplateRp, int i) {
        this.id = i;
        this.teamTemplateRp = teamTemplateRp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TeamTemplateRp teamTemplateRp = this.teamTemplateRp;
        switch (this.id) {
            case 0: {
                // pendingItem is a plain field write done before the state changes, so it is not
                // covered by the compare-and-set below.
                teamTemplateRp.pendingItem = null;
                // Each pass rereads the current value and rebuilds the copy from it, so a
                // concurrent update is carried into the copy rather than overwritten with stale
                // state.
                MutableStateFlow state = teamTemplateRp.state;
                Object value;
                // Retry until the state update wins the compare-and-set.
                while (!state.compareAndSet(value = state.getValue(),
                        TeamTemplateState.copyWith((TeamTemplateState) value, null, null, 2))) {}
                return Unit.INSTANCE;
            }
            default: {
                teamTemplateRp.pendingItem = null;
                MutableStateFlow state = teamTemplateRp.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        TeamTemplateState.copyWith((TeamTemplateState) value, null, null, 2))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
