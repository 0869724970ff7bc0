/*
 * Adapts a stored int and a PaneExpansionState into an Int-to-Int function: the incoming Integer
 * is unboxed, passed with both to PaneExpansionState.a or c, and the int result is boxed again.
 */
package unnamed;

import androidx.compose.material3.adaptive.layout.PaneExpansionState;

import kotlin.jvm.functions.Function1;

public final class PaneExpansionAction implements Function1 {
    public final int variant;
    public final int value;
    public final PaneExpansionState state;

    /**
     * The selector is the last argument: new PaneExpansionAction(5, s, 0) calls a(5, s, x) for
     * input x.
     */
    public PaneExpansionAction(int i, PaneExpansionState paneExpansionState, int i2) {
        this.variant = i2;
        this.value = i;
        this.state = paneExpansionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int result;
        switch (this.variant) {
            case 0:
                result = PaneExpansionState.a(this.value, this.state, ((Integer) obj).intValue());
                break;
            default:
                result = PaneExpansionState.c(this.value, this.state, ((Integer) obj).intValue());
                break;
        }
        return Integer.valueOf(result);
    }
}
