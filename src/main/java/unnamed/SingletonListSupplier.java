/*
 * Supplies a one-element list holding the captured Decoder.Factory; every kind returns the same
 * shape of list.
 */
package unnamed;

import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingletonListSupplier implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public SingletonListSupplier(Decoder.Factory factory, int i) {
        this.kind = i;
        this.factory = factory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Decoder.Factory factory = this.factory;
        switch (kind) {
            case 0:
                // Collections.singletonList gives an immutable list, so callers cannot add
                // factories to it.
                return Collections.singletonList(factory);
            case 1:
                return Collections.singletonList(factory);
            default:
                // Reading the static field UtilsKt.a initialises UtilsKt first if it is not yet
                // initialised; the list returned is the same as in the other branches.
                Function1 function = UtilsKt.a;
                return Collections.singletonList(factory);
        }
    }
}
