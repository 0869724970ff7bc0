/*
 * Wraps one of two lookups as a java.util.function.Function chosen by kind. With kind 0 the source
 * is a Comparator and the input a Multiset whose entry set goes to ImmutableSortedMultiset.e. With
 * any other kind the source is a TemperatureCache whose e() map is read with the input Hct.
 */
package unnamed;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.Comparator;
import java.util.HashMap;
import java.util.function.Function;

public final class ComparatorOrCacheFunction implements Function {
    public final int kind;
    public final Object source;

    public ComparatorOrCacheFunction(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object e;
        switch (this.kind) {
            case 0:
                Comparator comparator = (Comparator) this.source;
                Multiset multiset = (Multiset) obj;
                int i = ImmutableSortedMultiset.Z;
                e = ImmutableSortedMultiset.e(comparator, multiset.entrySet());
                return e;
            default:
                TemperatureCache temperatureCache = (TemperatureCache) this.source;
                // HashMap.get returns null for an Hct that is not in the map, so callers can
                // receive a null Double.
                return (Double) ((HashMap) temperatureCache.e()).get((Hct) obj);
        }
    }
}
