/*
 * Wraps a Compose State as a no-argument function. Kinds 0, 1 and 2 pass it to
 * WavyProgressIndicatorKt.c, i and b; kinds 3 and 4 pass it to WideNavigationRailKt.r and m; any
 * other kind passes it to WideNavigationRailKt.g.
 */
package unnamed;

import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateValueProvider implements Function0 {
    public final int kind;
    public final State state;

    /**
     * Here kind is the first constructor argument, before the state.
     */
    public StateValueProvider(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return WavyProgressIndicatorKt.c(this.state);
            case 1:
                return WavyProgressIndicatorKt.i(this.state);
            case 2:
                return WavyProgressIndicatorKt.b(this.state);
            case 3:
                return WideNavigationRailKt.r(this.state);
            case 4:
                return WideNavigationRailKt.m(this.state);
            default:
                return WideNavigationRailKt.g(this.state);
        }
    }
}
