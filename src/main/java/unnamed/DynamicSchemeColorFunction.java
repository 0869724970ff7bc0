/*
 * Maps a DynamicScheme to one value per kind. Most kinds return a fixed number picked by the
 * scheme's boolean c, some return one of the scheme's fields, and kind 13 builds a DynamicColor
 * from two other instances of this class. Numbers come back as boxed Doubles, since apply returns
 * Object.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicSchemeColorFunction implements Function {
    public final int kind;

    public DynamicSchemeColorFunction(int kind) {
        this.kind = kind;
    }

    public DynamicSchemeColorFunction(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        // Locals shared by several branches; a branch that writes the literal and one that uses
        // the local return the same boxed value.
        double tone6 = 6.0d;
        double tone30 = 30.0d;
        double tone80 = 80.0d;
        double tone20 = 20.0d;
        double tone98 = 98.0d;
        double tone100 = 100.0d;
        double tone10 = 10.0d;
        switch (kind) {
            case 0:
                // With c false this returns 98.0 and with c true 6.0; kind 7 repeats the same
                // rule.
                return !((DynamicScheme) obj).c ? 98.0d : tone6;
            case 1:
                return ((DynamicScheme) obj).h;
            case 2:
                return !((DynamicScheme) obj).c ? 0.0d : tone100;
            case 3:
                return ((DynamicScheme) obj).c ? 0.2d : 0.12d;
            case 4:
                return ((DynamicScheme) obj).e;
            case 5:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                // When d(scheme) is false, the value depends on b and c: a non-MONOCHROME scheme
                // gives 90.0 (c false) or 30.0 (c true), and a MONOCHROME one gives 25.0 or 85.0;
                // otherwise f is called with the scheme's a.
                if (!MaterialDynamicColors.d(dynamicScheme2)) {
                    return (dynamicScheme2.b != Variant.MONOCHROME ? !dynamicScheme2.c ? 90.0d : tone30 : dynamicScheme2.c ? 85.0d : 25.0d);
                }
                return MaterialDynamicColors.f(dynamicScheme2.a, dynamicScheme2);
            case 6:
                return ((DynamicScheme) obj).h;
            case 7:
                return !((DynamicScheme) obj).c ? 98.0d : tone6;
            case 8:
                return ((DynamicScheme) obj).h;
            case 9:
                return ((DynamicScheme) obj).h;
            case 10:
                return ((DynamicScheme) obj).c ? 17.0d : 92.0d;
            case 11:
                return ((DynamicScheme) obj).h;
            case 12:
                return ((DynamicScheme) obj).c ? 90.0d : tone10;
            case 13:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                // Returns a new DynamicColor named "background" on each call, whose two functions
                // are kind 6 (field h) and kind 7 (98.0 or 6.0 by c), passed with true and four
                // nulls.
                return new DynamicColor("background", new DynamicSchemeColorFunction(6), new DynamicSchemeColorFunction(7), true, null, null, null, null);
            case 14:
                return ((DynamicScheme) obj).i;
            case 15:
                return !((DynamicScheme) obj).c ? 80.0d : tone30;
            case 16:
                return ((DynamicScheme) obj).h;
            case 17:
                return ((DynamicScheme) obj).c ? 24.0d : tone98;
            case 18:
                return ((DynamicScheme) obj).e;
            case 19:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                // Two-level choice: if e(scheme) holds, c true gives 10.0 and false gives 90.0;
                // otherwise c true gives 20.0 and false gives 100.0.
                return MaterialDynamicColors.e(dynamicScheme4) ? dynamicScheme4.c ? tone10 : 90.0d : dynamicScheme4.c ? tone20 : tone100;
            case 20:
                return !((DynamicScheme) obj).c ? 90.0d : tone10;
            case 21:
                return ((DynamicScheme) obj).e;
            case 22:
                return ((DynamicScheme) obj).c ? 40.0d : tone80;
            case 23:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                return MaterialDynamicColors.c();
            case 24:
                return ((DynamicScheme) obj).j;
            case 25:
                return !((DynamicScheme) obj).c ? 100.0d : tone20;
            case 26:
                return ((DynamicScheme) obj).h;
            case 27:
                return !((DynamicScheme) obj).c ? 90.0d : tone10;
            case 28:
                return ((DynamicScheme) obj).e;
            default:
                // Every kind outside 0 to 28 lands here and returns field g.
                return ((DynamicScheme) obj).g;
        }
    }
}
