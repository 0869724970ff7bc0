/*
 * Backs several small java.util.function.Function callbacks with one class selected by kind. Kinds
 * 0 to 11 read a DynamicScheme: most return a tone chosen by isDark or a scheme field, and kind 11
 * builds a DynamicColor. Kinds 12 and 13 wrap the input in a one-item Maybe or Observable, and any
 * other kind calls a on an ImmutableTable.Builder.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;

    public DynamicColorFunction(int i) {
        this.kind = i;
    }

    /**
     * The colors argument is not stored; this constructor only fixes kind to 11.
     */
    public DynamicColorFunction(MaterialDynamicColors colors) {
        this.kind = 11;
    }

    @Override // java.util.function.Function
    public final Object apply(Object o) {
        int kind = this.kind;
        double tone10 = 10.0;
        double tone80 = 80.0;
        double tone30 = 30.0;
        double tone90 = 90.0;
        switch (kind) {
            case 0:
                // Light schemes get 30.0 and dark ones 80.0; kind 7 returns the same pair in the
                // opposite order.
                return !((DynamicScheme) o).isDark ? 30.0 : tone80;
            case 1:
                return ((DynamicScheme) o).h;
            case 2:
                return ((DynamicScheme) o).isDark ? 90.0 : tone10;
            case 3:
                return !((DynamicScheme) o).isDark ? 20.0 : tone90;
            case 4:
                return ((DynamicScheme) o).j;
            case 5:
                return ((DynamicScheme) o).isDark ? 90.0 : tone10;
            case 6:
                return ((DynamicScheme) o).i;
            case 7:
                return ((DynamicScheme) o).isDark ? 30.0 : tone80;
            case 8:
                return ((DynamicScheme) o).j;
            case 9:
                // Here the test is negated as well, so a light scheme gives 90.0 and a dark one
                // gives 30.0.
                return !((DynamicScheme) o).isDark ? 90.0 : tone30;
            case 10:
                return ((DynamicScheme) o).e;
            case 11:
                return ((DynamicScheme) o).isDark ? new DynamicColor("surface_bright", new SchemeFunction(16), new SchemeFunction(17), true, null, null, null, null) : new DynamicColor("surface_dim", new SchemeValueMapper(20), new SchemeValueMapper(21), true, null, null, null, null);
            case 12:
                return Maybe.just(o);
            case 13:
                return Observable.just(o);
            default:
                return ((ImmutableTable.Builder) o).a();
        }
    }
}
