/*
 * Adds an element derived from an item to a Guava Multiset, with a count also derived from that
 * item, in the BiConsumer shape of an accumulator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetAccumulator implements BiConsumer {
    public final Function elementFunction;
    public final ToIntFunction countFunction;

    public MultisetAccumulator(Function function, ToIntFunction toIntFunction) {
        this.elementFunction = function;
        this.countFunction = toIntFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((Multiset) obj).add(Preconditions.checkNotNull(this.elementFunction.apply(obj2)), this.countFunction.applyAsInt(obj2));
    }
}
