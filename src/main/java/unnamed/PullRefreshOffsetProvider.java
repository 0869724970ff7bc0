/*
 * Float provider for pull-to-refresh drawing: it reads a value from the captured PullRefreshState
 * through PullRefreshIndicatorKt for kind 0 or through PullRefreshState for any other kind.
 */
package unnamed;

import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;

import kotlin.jvm.functions.Function0;

public final class PullRefreshOffsetProvider implements Function0 {
    public final int kind;
    public final PullRefreshState value$delegate;

    public PullRefreshOffsetProvider(PullRefreshState state, int kind) {
        this.kind = kind;
        this.value$delegate = state;
    }

    @Override
    public final Object invoke() {
        float result;
        switch (this.kind) {
            case 0:
                result = PullRefreshIndicatorKt.b(this.value$delegate);
                break;
            default:
                result = PullRefreshState.a(this.value$delegate);
                break;
        }
        // The primitive float is autoboxed to Float, because invoke returns Object.
        return result;
    }
}
