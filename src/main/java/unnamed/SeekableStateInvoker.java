/*
 * Binds a SeekableTransitionState so that one of its static c or b helpers can be called as a
 * Function1 with a Long argument; kind picks which.
 */
package unnamed;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekableStateInvoker implements Function1 {
    public final SeekableTransitionState state;
    public final int kind;

    public SeekableStateInvoker(SeekableTransitionState seekableTransitionState, int i) {
        this.kind = i;
        this.state = seekableTransitionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 picks c; every other value, including negatives, picks b.
        switch (this.kind) {
            case 0:
                return SeekableTransitionState.c(this.state, (Long) obj);
            default:
                return SeekableTransitionState.b(this.state, (Long) obj);
        }
    }
}
