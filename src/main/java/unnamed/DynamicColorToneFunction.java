/*
 * Supplies the callbacks of a Material dynamic colour scheme as one Function, with kind picking
 * the behaviour and each branch taking a DynamicScheme. Some kinds return one DynamicColor from
 * the stored MaterialDynamicColors. Others return a ToneDeltaPair tying two of its colours with a
 * delta of 15, NEARER polarity and false as the last flag. Kinds 6, 12 and 14 compute a tone and
 * return it as a boxed Double.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;
import com.google.android.material.color.utilities.Variant;

import java.util.function.Function;

public final class DynamicColorToneFunction implements Function {
    /**
     * Kinds 0 to 17 have their own branches; any other value, such as 18 or -1, takes the default.
     */
    public final int kind;
    public final MaterialDynamicColors colors;

    public DynamicColorToneFunction(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        double tone;
        switch (this.kind) {
            case 0:
                // Every branch casts obj to DynamicScheme first, so any other argument type throws
                // ClassCastException.
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // Kinds 0 and 3 build the same pair, as do 1 and 8, 2 and 10, and 16 and the
                // default; editing one branch leaves its twin unchanged.
                return new ToneDeltaPair(this.colors.h(), this.colors.g(), 15.0d, TonePolarity.NEARER, false);
            case 1:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.l(), this.colors.k(), 15.0d, TonePolarity.NEARER, false);
            case 2:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.j(), this.colors.i(), 15.0d, TonePolarity.NEARER, false);
            case 3:
                DynamicScheme dynamicScheme4 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.h(), this.colors.g(), 15.0d, TonePolarity.NEARER, false);
            case 4:
                DynamicScheme dynamicScheme5 = (DynamicScheme) obj;
                return this.colors.g();
            case 5:
                DynamicScheme dynamicScheme6 = (DynamicScheme) obj;
                return this.colors.a();
            case 6:
                DynamicScheme dynamicScheme7 = (DynamicScheme) obj;
                // If d holds, the tone is DynamicColor.foregroundTone of h's tone for this scheme
                // at contrast ratio 4.5. Otherwise a MONOCHROME scheme gets 0 when dark and 100
                // when light, and any other variant gets 90 when dark and 10 when light. For
                // example, a light TONAL_SPOT scheme where d is false yields 10.0.
                if (MaterialDynamicColors.d(dynamicScheme7)) {
                    tone = DynamicColor.foregroundTone(((Double) this.colors.h().tone.apply(dynamicScheme7)).doubleValue(), 4.5d);
                } else {
                    Variant variant = Variant.MONOCHROME;
                    Variant schemeVariant = dynamicScheme7.variant;
                    boolean isDark = dynamicScheme7.isDark;
                    if (schemeVariant == variant) {
                        tone = isDark ? 0.0d : 100.0d;
                    } else {
                        tone = isDark ? 90.0d : 10.0d;
                    }
                }
                return Double.valueOf(tone);
            case 7:
                DynamicScheme dynamicScheme8 = (DynamicScheme) obj;
                return this.colors.h();
            case 8:
                DynamicScheme dynamicScheme9 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.l(), this.colors.k(), 15.0d, TonePolarity.NEARER, false);
            case 9:
                DynamicScheme dynamicScheme10 = (DynamicScheme) obj;
                return this.colors.i();
            case 10:
                DynamicScheme dynamicScheme11 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.j(), this.colors.i(), 15.0d, TonePolarity.NEARER, false);
            case 11:
                DynamicScheme dynamicScheme12 = (DynamicScheme) obj;
                return this.colors.k();
            case 12:
                DynamicScheme dynamicScheme13 = (DynamicScheme) obj;
                // The checks run in order. When e holds, the result is 0 dark or 100 light
                // whatever d says. When neither holds, it is 90 dark or 10 light. Only d without e
                // uses the foreground tone of l's tone at ratio 4.5.
                if (MaterialDynamicColors.e(dynamicScheme13)) {
                    return Double.valueOf(dynamicScheme13.isDark ? 0.0d : 100.0d);
                }
                if (!MaterialDynamicColors.d(dynamicScheme13)) {
                    return Double.valueOf(dynamicScheme13.isDark ? 90.0d : 10.0d);
                }
                return Double.valueOf(DynamicColor.foregroundTone(((Double) this.colors.l().tone.apply(dynamicScheme13)).doubleValue(), 4.5d));
            case 13:
                DynamicScheme dynamicScheme14 = (DynamicScheme) obj;
                return this.colors.l();
            case 14:
                DynamicScheme dynamicScheme15 = (DynamicScheme) obj;
                // Unlike kind 12 there is no e check: failing d gives 90 dark or 10 light,
                // otherwise the foreground tone of j's tone at ratio 4.5.
                if (!MaterialDynamicColors.d(dynamicScheme15)) {
                    return Double.valueOf(dynamicScheme15.isDark ? 90.0d : 10.0d);
                }
                return Double.valueOf(DynamicColor.foregroundTone(((Double) this.colors.j().tone.apply(dynamicScheme15)).doubleValue(), 4.5d));
            case 15:
                DynamicScheme dynamicScheme16 = (DynamicScheme) obj;
                return this.colors.j();
            case 16:
                DynamicScheme dynamicScheme17 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.b(), this.colors.a(), 15.0d, TonePolarity.NEARER, false);
            case 17:
                DynamicScheme dynamicScheme18 = (DynamicScheme) obj;
                return this.colors.b();
            default:
                DynamicScheme dynamicScheme19 = (DynamicScheme) obj;
                return new ToneDeltaPair(this.colors.b(), this.colors.a(), 15.0d, TonePolarity.NEARER, false);
        }
    }
}
