/*
 * Deferred call into FetchImpl with a list and a Func callback. It returns the result of
 * FetchImpl.b for kind 0, FetchImpl.v for kind 1 and FetchImpl.l for any other kind. The instance,
 * list and callback are captured at construction and passed as stored, so one invoker makes the
 * same call each time it runs.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchImplInvoker implements Function0 {
    public final int kind;
    public final FetchImpl fetchImpl;
    public final Func func;
    public final List list;

    public FetchImplInvoker(FetchImpl fetchImpl, int i, List list, Func func) {
        this.kind = i;
        this.fetchImpl = fetchImpl;
        this.list = list;
        this.func = func;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Func func = this.func;
        List list = this.list;
        FetchImpl fetchImpl = this.fetchImpl;
        switch (i) {
            case 0:
                return FetchImpl.b(fetchImpl, list, func);
            case 1:
                return FetchImpl.v(fetchImpl, list, func);
            default:
                return FetchImpl.l(fetchImpl, list, func);
        }
    }
}
