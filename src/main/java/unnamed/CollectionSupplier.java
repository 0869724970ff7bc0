/*
 * A Supplier that builds a new collection on every get from one captured argument. The argument's
 * expected type depends on mode: 0 takes a ListMultimapBuilder, 1 a SetMultimapBuilder, and any
 * other value a Comparator for a TreeMultiset.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultiset;

import java.util.Comparator;
import java.util.function.Supplier;

/* Supplies a fresh collection built from the captured argument, selected by mode. */
public final class CollectionSupplier implements Supplier {
    public final int mode;
    /**
     * The argument is cast only in get, so a type that does not match the mode fails there with
     * ClassCastException, not in the constructor.
     */
    public final Object argument;

    public CollectionSupplier(Object obj, int i) {
        this.mode = i;
        this.argument = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.argument).d();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.argument).d();
            default:
                int i = ImmutableSortedMultiset.Z;
                return TreeMultiset.create((Comparator) this.argument);
        }
    }
}
