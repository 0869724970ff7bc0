/*
 * Adapts Guava immutable-collection builders to the BiConsumer interface, taking a builder and one
 * element and adding the element to it. The type fixes which builder kind is expected: 0 list, 1
 * set, 2 range set, and any other value sorted set.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class ImmutableBuilderAdder implements BiConsumer {
    public final int type;

    public ImmutableBuilderAdder(int i) {
        this.type = i;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ((ImmutableList.Builder) obj).add(obj2);
                return;
            case 1:
                ((ImmutableSet.Builder) obj).add(obj2);
                return;
            case 2:
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
                Range range = (Range) obj2;
                // Forces a NullPointerException on a null builder before the range is examined.
                builder.getClass();
                // The empty-range test and its message go to Preconditions.h first; the range is
                // then appended directly to the builder's ranges list, with no merging done here.
                Preconditions.h(!range.isEmpty(), "range must not be empty, but was %s", range);
                builder.ranges.add(range);
                return;
            default:
                ((ImmutableSortedSet.Builder) obj).add(obj2);
                return;
        }
    }
}
