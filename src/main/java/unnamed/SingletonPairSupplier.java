/*
 * Returns a one-element immutable list holding the stored Pair each time it is invoked. Both kinds
 * return a list of that same shape, and a new list is built on every call.
 */
package unnamed;

import coil3.util.UtilsKt;

import java.util.Collections;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonPairSupplier implements Function0 {
    public final int kind;
    public final Pair pair;

    public SingletonPairSupplier(Pair pair, int i) {
        this.kind = i;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Collections.singletonList(this.pair);
            // Reads UtilsKt.a into a local before building the list. The returned value matches
            // the kind 0 result.
            default: {
                Function1 function = UtilsKt.a;
                return Collections.singletonList(this.pair);
            }
        }
    }
}
