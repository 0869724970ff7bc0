/*
 * Maps a DynamicScheme to one value chosen by selector, in the shape java.util.function.Function
 * expects. Most selectors either return one of the scheme's fields f, g, h, i or j, or pick one of
 * two fixed tones depending on the scheme's boolean c. Selectors 7, 8 and 10 add checks through
 * MaterialDynamicColors, and 19 ignores the scheme. Selectors 6 and 20 return the TonalPalette g
 * while many others return a Double, so callers must know which selector they built.
 */
package unnamed;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class DynamicSchemeToneFunction implements Function {
    public final int selector;

    /**
     * Ignores its argument and fixes selector 19, whose branch calls the static
     * MaterialDynamicColors.c without reading the scheme.
     */
    public DynamicSchemeToneFunction(MaterialDynamicColors functionOwner) {
        super();
        this.selector = 19;
    }

    /**
     * Any selector not listed in apply, including negatives or values above 28, falls to default
     * and returns the scheme's i field, the same as selectors 0 and 15.
     */
    public DynamicSchemeToneFunction(int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final Object apply(Object arg) {
        // The cast runs before the switch, so every selector throws on a non-DynamicScheme
        // argument. A null argument passes the cast, and selector 19 never dereferences it.
        DynamicScheme dynamicScheme = (DynamicScheme) arg;
        switch (this.selector) {
            default: {
                return dynamicScheme.i;
            }
            case 27: {
                return dynamicScheme.h;
            }
            case 28: {
                // Each two-way tone is autoboxed to Double. For example, selector 28 yields 12.0
                // when c is true and 94.0 when it is false.
                double d = dynamicScheme.c ? 12.0 : 94.0;
                return d;
            }
            case 26: {
                double d = dynamicScheme.c ? 10.0 : 90.0;
                return d;
            }
            case 25: {
                return dynamicScheme.h;
            }
            case 24: {
                double d = dynamicScheme.c ? 80.0 : 40.0;
                return d;
            }
            case 23: {
                return dynamicScheme.j;
            }
            case 22: {
                return dynamicScheme.h;
            }
            case 21: {
                return dynamicScheme.f;
            }
            case 20: {
                return dynamicScheme.g;
            }
            case 19: {
                return MaterialDynamicColors.c();
            }
            case 18: {
                double d = dynamicScheme.c ? 20.0 : 95.0;
                return d;
            }
            case 17: {
                return dynamicScheme.h;
            }
            case 16: {
                double d = dynamicScheme.c ? 60.0 : 50.0;
                return d;
            }
            case 15: {
                return dynamicScheme.i;
            }
            case 14: {
                double d = dynamicScheme.c ? 4.0 : 100.0;
                return d;
            }
            case 13: {
                return dynamicScheme.h;
            }
            case 12: {
                double d = dynamicScheme.c ? 80.0 : 40.0;
                return d;
            }
            case 11: {
                return dynamicScheme.f;
            }
            case 10: {
                // When e holds, c picks 10.0 or 100.0, and otherwise 20.0 or 100.0. With c false,
                // both paths give 100.0.
                if (MaterialDynamicColors.e(dynamicScheme)) {
                    return dynamicScheme.c ? Double.valueOf(10.0) : Double.valueOf(100.0);
                }
                double d = dynamicScheme.c ? 20.0 : 100.0;
                return d;
            }
            case 9: {
                return dynamicScheme.f;
            }
            case 8: {
                if (MaterialDynamicColors.e(dynamicScheme)) {
                    return dynamicScheme.c ? Double.valueOf(10.0) : Double.valueOf(90.0);
                }
                double d = dynamicScheme.c ? 20.0 : 100.0;
                return d;
            }
            case 7: {
                if (MaterialDynamicColors.e(dynamicScheme)) {
                    // There are three outcomes. e true gives 60.0 or 49.0 by c. e false and d
                    // false gives 30.0 or 90.0. The tone is computed from palette g only when e is
                    // false and d is true.
                    return dynamicScheme.c ? 60.0 : 49.0;
                }
                if (!MaterialDynamicColors.d(dynamicScheme)) {
                    double d = dynamicScheme.c ? 30.0 : 90.0;
                    return d;
                }
                // Builds an Hct from g's b and c at the tone of the scheme's a, and passes it with
                // the scheme to f for a new tone. It then rebuilds the Hct at that tone and
                // returns the tone of DislikeAnalyzer.a's result.
                TonalPalette tonalPalette = dynamicScheme.g;
                double d = MaterialDynamicColors.f(Hct.a(tonalPalette.b, tonalPalette.c, dynamicScheme.a.getTone()), dynamicScheme);
                return DislikeAnalyzer.a(Hct.a(tonalPalette.b, tonalPalette.c, d)).getTone();
            }
            case 6: {
                return dynamicScheme.g;
            }
            case 5: {
                double d = dynamicScheme.c ? 22.0 : 90.0;
                return d;
            }
            case 4: {
                return dynamicScheme.h;
            }
            case 3: {
                double d = dynamicScheme.c ? 10.0 : 90.0;
                return d;
            }
            case 2: {
                return dynamicScheme.h;
            }
            case 1: {
                double d = dynamicScheme.c ? 30.0 : 90.0;
                return d;
            }
            case 0: {
                return dynamicScheme.i;
            }
        }
    }
}
