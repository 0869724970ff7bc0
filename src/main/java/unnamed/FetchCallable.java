/*
 * Defers one of three static FetchImpl calls until invoke, chosen by selector. All three receive
 * the same stored lambda, FetchImpl instance and two Func callbacks in the same order, and invoke
 * returns whatever the chosen call returns.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function0;

public final class FetchCallable implements Function0 {
    public final int selector;
    public final Function0 function;
    public final FetchImpl fetchImpl;
    public final Func firstFunc;
    public final Func secondFunc;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return FetchImpl.R(this.function, this.fetchImpl, this.firstFunc, this.secondFunc);
            case 1:
                return FetchImpl.S(this.function, this.fetchImpl, this.firstFunc, this.secondFunc);
            default:
                // Any selector other than 0 or 1 uses I.
                return FetchImpl.I(this.function, this.fetchImpl, this.firstFunc, this.secondFunc);
        }
    }

    public FetchCallable(Function0 function0, FetchImpl fetchImpl, Func func, Func func2, int i) {
        this.selector = i;
        this.function = function0;
        this.fetchImpl = fetchImpl;
        this.firstFunc = func;
        this.secondFunc = func2;
    }
}
