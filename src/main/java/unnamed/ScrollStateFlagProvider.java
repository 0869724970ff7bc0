/*
 * A boolean supplier over a ScrollState. Each invoke calls ScrollState.c when switching_field is 0
 * and ScrollState.a otherwise, then boxes the result as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateFlagProvider implements Function0 {
    public final int switching_field;
    public final ScrollState scrollState;

    public ScrollStateFlagProvider(ScrollState scrollState, int i) {
        this.switching_field = i;
        this.scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        // The value is read on every call, not cached at construction, so it reflects the scroll
        // state at the moment invoke runs.
        switch (this.switching_field) {
            case 0:
                result = ScrollState.c(this.scrollState);
                break;
            default:
                result = ScrollState.a(this.scrollState);
                break;
        }
        return Boolean.valueOf(result);
    }
}
