/*
 * Orders two values by running a delegate comparator on a key taken from each. Kind 0 compares the
 * keys of two Map.Entry values. Any other kind compares the next elements of two PeekingIterators
 * without advancing them.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

public final class EntryComparator implements Comparator {
    public final int kind;
    public final Comparator delegate;

    public EntryComparator(Comparator delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        Comparator comparator = this.delegate;
        switch (kind) {
            case 0:
                Map.Entry entry1 = (Map.Entry) left;
                Map.Entry entry2 = (Map.Entry) right;
                Ordering ordering = ImmutableSortedMap.c0;
                // A null entry fails here with a NullPointerException; null keys are left for the
                // delegate to handle.
                Objects.requireNonNull(entry1);
                Objects.requireNonNull(entry2);
                return comparator.compare(entry1.getKey(), entry2.getKey());
            default:
                PeekingIterator iterator1 = (PeekingIterator) left;
                PeekingIterator iterator2 = (PeekingIterator) right;
                // peek() leaves both iterators in place, so the caller decides which one to
                // advance after the comparison.
                return comparator.compare(iterator1.peek(), iterator2.peek());
        }
    }
}
