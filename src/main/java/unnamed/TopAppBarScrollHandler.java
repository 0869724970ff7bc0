/*
 * Adapts two AppBarKt functions on a stored TopAppBarScrollBehavior to a one-argument Function1
 * taking a float. Mode 0 selects one function and any other mode selects the other.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarScrollBehavior;

import kotlin.jvm.functions.Function1;

public final class TopAppBarScrollHandler implements Function1 {
    public final int mode;
    public final TopAppBarScrollBehavior behavior;

    public TopAppBarScrollHandler(final TopAppBarScrollBehavior behavior, final int mode) {
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0:
                // The argument is cast to Float and unboxed, so null throws NullPointerException
                // and a Double throws ClassCastException.
                return AppBarKt.L(this.behavior, (float)o);
            default:
                return AppBarKt.p(this.behavior, (float)o);
        }
    }
}
