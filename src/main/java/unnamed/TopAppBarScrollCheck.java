/*
 * Zero-argument callback that returns, boxed, the boolean that TopAppBarDefaults.e or
 * TopAppBarDefaults.l computes from the captured scroll state.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.material3.TopAppBarDefaults;

import kotlin.jvm.functions.Function0;

public final class TopAppBarScrollCheck implements Function0 {
    public final ScrollableState scrollState;
    public final int branchIndex;

    public TopAppBarScrollCheck(final ScrollableState scrollState, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        boolean b;
        // Index 0 selects e; any other value, negatives included, selects l.
        switch (this.branchIndex) {
            default:
                b = TopAppBarDefaults.l(this.scrollState);
                return b;
            case 0:
                b = TopAppBarDefaults.e(this.scrollState);
                return b;
        }
    }
}
