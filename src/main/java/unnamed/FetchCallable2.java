/*
 * Defers one of two FetchImpl calls, M for kind 0 and H for any other kind, passing the stored
 * FetchImpl and both Func values and returning that call's result.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function0;

public final class FetchCallable2 implements Function0 {
    public final int kind;
    public final FetchImpl impl;
    public final Func firstFunc;
    public final Func secondFunc;

    public FetchCallable2(FetchImpl fetchImpl, Func func, Func func2, int i2) {
        this.kind = i2;
        this.impl = fetchImpl;
        this.firstFunc = func;
        this.secondFunc = func2;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negative values included, goes to H.
        switch (this.kind) {
            case 0:
                return FetchImpl.M(this.impl, this.firstFunc, this.secondFunc);
            default:
                return FetchImpl.H(this.impl, this.firstFunc, this.secondFunc);
        }
    }
}
