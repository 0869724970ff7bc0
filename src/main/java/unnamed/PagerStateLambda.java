/*
 * Adapts a PagerState to a one-argument Kotlin function: kind 0 passes it with a Float and any
 * other kind passes it with a NestedPrefetchScope to static PagerState helpers, returning their
 * result.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function1;

public final class PagerStateLambda implements Function1 {
    public final int kind;
    public final PagerState pagerState;

    public PagerStateLambda(PagerState pagerState, int i) {
        this.kind = i;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PagerState pagerState = this.pagerState;
        // An argument of the wrong type for the kind fails at the cast with ClassCastException.
        switch (i) {
            case 0:
                return PagerState.b(pagerState, (Float) obj);
            default:
                return PagerState.d(pagerState, (NestedPrefetchScope) obj);
        }
    }
}
