/*
 * Defers a sheet-defaults calculation until it is asked for: each invoke passes the saved density
 * and float to SheetDefaultsKt, using i when kind is 0 and f for any other kind, and returns the
 * result without caching it.
 */
package unnamed;

import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class SheetDefaultsFunction0 implements Function0 {
    public final int kind;
    public final Density density;
    public final float value;

    public SheetDefaultsFunction0(Density density, float value, int kind) {
        this.kind = kind;
        this.density = density;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SheetDefaultsKt.i(this.density, this.value);
            default:
                return SheetDefaultsKt.f(this.density, this.value);
        }
    }
}
