/*
 * Returns a float from one of two library functions, chosen by kind on every call. No value is
 * cached between calls.
 */
package unnamed;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;

public final class FloatSupplier implements FloatProducer {
    public final int kind;

    public FloatSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final float invoke() {
        int kind = this.kind;
        // Kind 0 reads from AppBarKt, and any other value reads from NavigationDrawerKt.
        switch (kind) {
            case 0:
                return AppBarKt.A();
            default:
                return NavigationDrawerKt.i();
        }
    }
}
