/*
 * A three-argument composable callback for a box scope. It passes a captured PullToRefreshState
 * and refreshing flag, with the incoming BoxScope, Composer and int, to one of two PullToRefreshKt
 * functions.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshLambda implements Function3 {
    public final int switching_field;
    public final PullToRefreshState state;
    public final boolean refreshing;

    /**
     * i of 0 selects PullToRefreshKt.e. Any other value selects PullToRefreshKt.d.
     */
    public PullToRefreshLambda(PullToRefreshState pullToRefreshState, boolean z, int i) {
        this.switching_field = i;
        this.state = pullToRefreshState;
        this.refreshing = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts run before the switch, so wrong argument types fail in either branch.
        BoxScope PullToRefreshBox = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.switching_field) {
            case 0:
                return PullToRefreshKt.e(this.state, this.refreshing, PullToRefreshBox, composer, intValue);
            default:
                return PullToRefreshKt.d(this.state, this.refreshing, PullToRefreshBox, composer, intValue);
        }
    }
}
