/*
 * Zero-argument callback that applies one of four PagerKt functions to a stored PagerState and
 * CoroutineScope and returns the boolean result boxed. Kind 0 calls PagerKt.b, 1 calls e, 2 calls
 * d and any other value calls g.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PagerActionLambda implements Function0 {
    public final int $kind;
    public final CoroutineScope scope;
    public final PagerState state;

    public PagerActionLambda(int kind, PagerState state, CoroutineScope coroutineScope) {
        this.$kind = kind;
        this.state = state;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Boolean.valueOf returns the shared TRUE or FALSE instance, so boxing the result
                // allocates nothing.
                return Boolean.valueOf(PagerKt.b(this.state, this.scope));
            case 1:
                return Boolean.valueOf(PagerKt.e(this.state, this.scope));
            case 2:
                return Boolean.valueOf(PagerKt.d(this.state, this.scope));
            default:
                return Boolean.valueOf(PagerKt.g(this.state, this.scope));
        }
    }
}
