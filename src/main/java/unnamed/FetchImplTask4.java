/*
 * Wraps a call on a FetchImpl as a no-argument function: invoke passes the stored instance and
 * Func to static FetchImpl.z0 when kind is 0, and to FetchImpl.D0 for any other kind, returning
 * that call's result.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function0;

public final class FetchImplTask4 implements Function0 {
    public final int kind;
    public final FetchImpl fetch;
    public final Func func;

    public FetchImplTask4(FetchImpl fetchImpl, int i, Func func) {
        this.kind = i;
        this.fetch = fetchImpl;
        this.func = func;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Func func = this.func;
        FetchImpl fetchImpl = this.fetch;
        switch (i) {
            case 0:
                return FetchImpl.z0(fetchImpl, func);
            default:
                return FetchImpl.D0(fetchImpl, func);
        }
    }
}
