/*
 * Exposes one of two FloatingToolbarKt predicates on a stored FloatingToolbarScrollBehavior as a
 * Function0 returning a boxed Boolean. Mode 0 uses one predicate and every other mode uses the
 * other.
 */
package unnamed;

import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;

import kotlin.jvm.functions.Function0;

public final class FloatingToolbarStateCheck implements Function0 {
    public final int mode;
    public final FloatingToolbarScrollBehavior behavior;

    public FloatingToolbarStateCheck(final FloatingToolbarScrollBehavior behavior, final int mode) {
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke() {
        // Both flags start false and become true only when the chosen predicate is true, so the
        // result equals that predicate's value.
        final boolean b = false;
        boolean b2 = false;
        switch (this.mode) {
            default:
                b2 = b;
                if (FloatingToolbarKt.R(this.behavior)) {
                    b2 = true;
                }
                return b2;
            case 0:
                if (FloatingToolbarKt.t(this.behavior)) {
                    b2 = true;
                }
                return b2;
        }
    }
}
