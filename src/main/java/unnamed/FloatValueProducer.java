/*
 * Float source read on demand. It holds one untyped source object and, when invoked, casts it
 * according to kind and asks a static helper for the current float. Kind 0 treats the source as a
 * Compose State; any other kind treats it as a pull-to-refresh state.
 */
package unnamed;

import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.State;

/** Supplies a float from a state or a pull-to-refresh state, chosen by {@code kind}. */
public final class FloatValueProducer implements FloatProducer {
    public final int kind;
    public final Object source;

    public FloatValueProducer(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final float invoke() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            default: {
                return PullToRefreshDefaults.d((PullToRefreshState)source);
            }
            case 0: {
                return ListItemKt.E((State)source);
            }
        }
    }
}
