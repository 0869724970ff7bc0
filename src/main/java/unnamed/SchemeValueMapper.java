/*
 * Implements java.util.function.Function as a table of small conversions chosen by kind. Kind 0
 * counts set bits. Kinds 1 to 14 finish Guava immutable builders or copy a mutable collection into
 * an immutable one. Kind 15 wraps the value in a one-item Flowable. Kinds 16 and up read palettes
 * from a DynamicScheme or pick tones from it. The caller must pass an object of the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.color.utilities.Variant;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import io.reactivex.rxjava3.core.Flowable;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class SchemeValueMapper implements Function {
    public final int kind;

    public SchemeValueMapper(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // For example, 11 (binary 1011) maps to 3. A negative Integer counts its
                // two's-complement bits, so -1 maps to 32.
                return Integer.bitCount((Integer) obj);
            case 1:
                return ((ImmutableBiMap.Builder) obj).d();
            case 2:
                return ((ImmutableRangeSet.Builder) obj).a();
            case 3:
                return ((ImmutableList.Builder) obj).b();
            case 4:
                return ((ImmutableSet.Builder) obj).b();
            case 5:
                // copyOf takes a snapshot, so later changes to a mutable source multimap do not
                // show in the result.
                return ImmutableListMultimap.copyOf((ListMultimap) obj);
            case 6:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            case 7:
                return ((ImmutableRangeMap.Builder) obj).a();
            case 8:
                // copyOfSorted keeps the TreeMap's ordering, including its comparator.
                return ImmutableSortedMap.copyOfSorted((TreeMap) obj);
            case 9:
                return ((ImmutableMap.Builder) obj).d();
            case 10:
                return ((ImmutableSortedSet.Builder) obj).b();
            case 11:
                return ((ImmutableListMultimap.Builder) obj).g();
            case 12:
                return ((ImmutableSetMultimap.Builder) obj).g();
            case 13:
                // ImmutableMap.copyOf keeps the LinkedHashMap's insertion order.
                return ImmutableMap.copyOf((LinkedHashMap) obj);
            case 14:
                return ((ImmutableSortedMap.Builder) obj).d();
            case 15:
                // Flowable.just rejects null, so a null input throws NullPointerException.
                return Flowable.just(obj);
            case 16:
                return ((DynamicScheme) obj).h;
            case 17:
                DynamicScheme dynamicScheme = (DynamicScheme) obj;
                // There are four outcomes from MaterialDynamicColors.e and the scheme's c flag.
                // Both true gives 100, e alone gives 0, c alone gives 80, and neither gives 40.
                return Double.valueOf(MaterialDynamicColors.e(dynamicScheme) ? dynamicScheme.c ? 100.0d : 0.0d : dynamicScheme.c ? 80.0d : 40.0d);
            case 18:
                return ((DynamicScheme) obj).g;
            case 19:
                DynamicScheme dynamicScheme2 = (DynamicScheme) obj;
                // Same shape with different tones: e and c give 90, e alone 25, c alone 80, and
                // neither 40.
                return Double.valueOf(MaterialDynamicColors.e(dynamicScheme2) ? dynamicScheme2.c ? 90.0d : 25.0d : dynamicScheme2.c ? 80.0d : 40.0d);
            case 20:
                return ((DynamicScheme) obj).h;
            case 21:
                // Cases 21, 23, 25 and 27 pick one of two fixed tones by the c flag alone; here, c
                // true gives 6 and c false gives 87.
                return ((DynamicScheme) obj).c ? Double.valueOf(6.0d) : Double.valueOf(87.0d);
            case 22:
                return ((DynamicScheme) obj).i;
            case 23:
                return ((DynamicScheme) obj).c ? Double.valueOf(80.0d) : Double.valueOf(30.0d);
            case 24:
                return ((DynamicScheme) obj).e;
            case 25:
                return ((DynamicScheme) obj).c ? Double.valueOf(30.0d) : Double.valueOf(90.0d);
            case 26:
                return ((DynamicScheme) obj).h;
            case 27:
                return ((DynamicScheme) obj).c ? Double.valueOf(10.0d) : Double.valueOf(96.0d);
            case 28:
                return ((DynamicScheme) obj).f;
            default:
                DynamicScheme dynamicScheme3 = (DynamicScheme) obj;
                boolean z = dynamicScheme3.c;
                TonalPalette tonalPalette = dynamicScheme3.f;
                // The start tone d is 30 when c is true and 90 otherwise.
                double d = z ? 30.0d : 90.0d;
                Double valueOf;
                // MONOCHROME schemes return 30 or 85 directly and skip the rest.
                if (dynamicScheme3.b == Variant.MONOCHROME) {
                    valueOf = z ? Double.valueOf(30.0d) : Double.valueOf(85.0d);
                } else if (!MaterialDynamicColors.d(dynamicScheme3)) {
                    valueOf = Double.valueOf(d);
                } else {
                    // Step the tone (up when dark, down when light) while the chroma approaches the palette's
                    double hue = tonalPalette.getHue();
                    double chroma = tonalPalette.getChroma();
                    boolean isDark = dynamicScheme3.c;
                    Hct closest = Hct.a(hue, chroma, d);
                    // The search runs only if the first candidate's chroma is below the palette
                    // chroma; otherwise d keeps its start value.
                    if (closest.getChroma() < chroma) {
                        double maxChroma = closest.getChroma();
                        while (closest.getChroma() < chroma) {
                            // For example, with c false and d starting at 90, successive passes
                            // try 89, 88, 87 and so on.
                            d += isDark ? 1.0d : -1.0d;
                            Hct candidate = Hct.a(hue, chroma, d);
                            // The loop stops as soon as a candidate's chroma drops below the
                            // highest seen so far, or comes within 0.4 of the palette chroma. It
                            // also ends when closest, which is only replaced by a nearer
                            // candidate, reaches the palette chroma.
                            if (maxChroma > candidate.getChroma() || Math.abs(candidate.getChroma() - chroma) < 0.4d) {
                                break;
                            }
                            if (Math.abs(candidate.getChroma() - chroma) < Math.abs(closest.getChroma() - chroma)) {
                                closest = candidate;
                            }
                            maxChroma = Math.max(maxChroma, candidate.getChroma());
                        }
                    }
                    // The returned value is derived from d as the loop left it. It passes through
                    // Hct.a with palette fields b and c, and then through MaterialDynamicColors.f
                    // with the scheme.
                    valueOf = MaterialDynamicColors.f(Hct.a(tonalPalette.b, tonalPalette.c, d), dynamicScheme3);
                }
                return valueOf;
        }
    }
}
