/*
 * Supplies a pull-to-refresh progress value for a Material 3 PullToRefreshState, boxed as a Float
 * for callers that take a Function0.
 */
package unnamed;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class PullRefreshProgress implements Function0 {
    public final int mode;
    public final PullToRefreshState refreshState;

    public PullRefreshProgress(PullToRefreshState pullToRefreshState, int i) {
        this.mode = i;
        this.refreshState = pullToRefreshState;
    }

    @Override
    public final Object invoke() {
        float f;
        int i = this.mode;
        PullToRefreshState pullToRefreshState = this.refreshState;
        switch (i) {
            case 0:
                // The distance fraction is clamped to the range 0 to 1, so 1.4 becomes 1.0 and
                // -0.2 becomes 0.0.
                f = RangesKt.coerceIn(pullToRefreshState.getDistanceFraction(), 0.0f, 1.0f);
                break;
            default:
                // Every other mode takes its value from PullToRefreshDefaults with no clamping
                // applied here.
                f = PullToRefreshDefaults.m(pullToRefreshState);
                break;
        }
        return Float.valueOf(f);
    }
}
