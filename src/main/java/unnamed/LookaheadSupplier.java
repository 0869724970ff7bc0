/*
 * Supplies a value from one LookaheadPassDelegate by calling one of three of its static helpers,
 * chosen by variant.
 */
package unnamed;

import androidx.compose.ui.node.LookaheadPassDelegate;

import kotlin.jvm.functions.Function0;

public final class LookaheadSupplier implements Function0 {
    public final int variant;
    public final LookaheadPassDelegate delegate;

    public LookaheadSupplier(LookaheadPassDelegate lookaheadPassDelegate, int i) {
        this.variant = i;
        this.delegate = lookaheadPassDelegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        LookaheadPassDelegate lookaheadPassDelegate = this.delegate;
        // Variant 0 calls d and variant 1 calls a; any other value, including a negative one,
        // calls e.
        switch (i) {
            case 0:
                return LookaheadPassDelegate.d(lookaheadPassDelegate);
            case 1:
                return LookaheadPassDelegate.a(lookaheadPassDelegate);
            default:
                return LookaheadPassDelegate.e(lookaheadPassDelegate);
        }
    }
}
