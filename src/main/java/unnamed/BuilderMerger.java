/*
 * Joins two builders of the same collection kind, so that separately filled partial results end up
 * in one builder, as a BinaryOperator combining step needs. The variant is fixed at construction
 * and chooses which builder type both arguments are cast to. An argument of any other type fails
 * with ClassCastException. Where the copying is done here (ranges, range-map entries, sorted-map
 * arrays, multisets, tables), the second builder's contents are appended to the first, which is
 * returned; the second is only read.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;
import com.google.common.collect.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BinaryOperator;

/** Merges two partially filled collection builders; the variant picks the builder type. */
public final class BuilderMerger implements BinaryOperator {
    /**
     * Chooses the case in apply. Values 0 to 9 each have their own case, and every other value
     * falls to the table-builder default.
     */
    public final int variant;

    public BuilderMerger(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((ImmutableBiMap.Builder) obj).l((ImmutableBiMap.Builder) obj2);
                // The first argument itself is returned, whatever the preceding call gives back.
                return (ImmutableBiMap.Builder) obj;
            case 1: {
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
                // Walks the second builder's range list in order and appends each range to the
                // first builder's list. Each range is first handed to a Preconditions call with an
                // emptiness test.
                for (Range range : (ArrayList<Range>) ((ImmutableRangeSet.Builder) obj2).a) {
                    Preconditions.h(!range.isEmpty(), "range must not be empty, but was %s", range);
                    builder.a.add(range);
                }
                return builder;
            }
            case 2:
                // Unlike most cases here, this returns whatever the builder call gives back rather
                // than the cast first argument.
                return ((ImmutableSet.Builder) obj).l((ImmutableSet.Builder) obj2);
            // Entries of the second builder are appended after the first builder's entries,
            // keeping their existing order.
            case 3:
                ((ImmutableRangeMap.Builder) obj).a.addAll(((ImmutableRangeMap.Builder) obj2).a);
                return (ImmutableRangeMap.Builder) obj;
            case 4:
                // Returns the call's own result, as case 2 does.
                return ((ImmutableMap.Builder) obj).e((ImmutableMap.Builder) obj2);
            case 5:
                ((ImmutableSortedSet.Builder) obj).o((ImmutableSortedSet.Builder) obj2);
                // The first builder is returned, not the result of the call before it.
                return (ImmutableSortedSet.Builder) obj;
            case 6: {
                // The cast result is held as the common ImmutableMultimap.Builder type, so cases 6
                // and 7 make the same call on differently typed builders.
                ImmutableMultimap.Builder builder = (ImmutableListMultimap.Builder) obj;
                builder.a((ImmutableListMultimap.Builder) obj2);
                return builder;
            }
            case 7: {
                ImmutableMultimap.Builder builder = (ImmutableSetMultimap.Builder) obj;
                builder.a((ImmutableSetMultimap.Builder) obj2);
                return builder;
            }
            case 8: {
                ImmutableSortedMap.Builder builder = (ImmutableSortedMap.Builder) obj;
                ImmutableSortedMap.Builder other = (ImmutableSortedMap.Builder) obj2;
                // Combined entry count. For example, builder.b 3 and other.b 4 give i = 7; with d
                // of length 5, both d and e are reallocated to the capacity c returns before
                // anything is copied.
                int i = builder.b + other.b;
                Object[] keys = builder.d;
                // Grow both arrays when the combined size exceeds the capacity
                if (i > keys.length) {
                    int capacity = ImmutableCollection.Builder.c(keys.length, i);
                    builder.d = Arrays.copyOf(builder.d, capacity);
                    builder.e = Arrays.copyOf(builder.e, capacity);
                }
                // Copies other.b entries from the second builder's d and e into the first,
                // starting at index builder.b. Both arrays use the same offset, so entries that
                // share an index stay paired. In the example they land at 3 to 6, and b becomes 7.
                System.arraycopy(other.d, 0, builder.d, builder.b, other.b);
                System.arraycopy(other.e, 0, builder.e, builder.b, other.b);
                builder.b += other.b;
                return builder;
            }
            case 9: {
                // Works on plain Multisets rather than builders. addAll adds every occurrence from
                // the second to the first, so counts sum: a twice plus a once gives a three times.
                Multiset multiset = (Multiset) obj;
                Multiset multiset2 = (Multiset) obj2;
                int i2 = ImmutableSortedMultiset.Z;
                multiset.addAll(multiset2);
                return multiset;
            }
            // Any variant other than 0 to 9 treats both arguments as table builders and appends
            // every element of the second's a collection to the first's.
            default:
                ((ImmutableTable.Builder) obj).a.addAll(((ImmutableTable.Builder) obj2).a);
                return (ImmutableTable.Builder) obj;
        }
    }
}
