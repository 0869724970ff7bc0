/*
 * Wraps one of two FetchImpl static calls in a Function0 that captures the fetch instance, a list,
 * a flag, and success and error callbacks. The constructor used sets the kind: FetchImpl first
 * gives kind 0 and FetchImpl.p0, while the List first gives kind 1 and FetchImpl.Y0. Both calls
 * receive the same five captured values, and invoke returns whatever the chosen call returns.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchTaskLambda implements Function0 {
    public final int kind;
    public final FetchImpl fetch;
    public final List list;
    public final boolean flag;
    public final Func successFunc;
    public final Func errorFunc;

    /**
     * There is no kind parameter; passing fetch before list is what selects kind 0.
     */
    public FetchTaskLambda(FetchImpl fetchImpl, List list, boolean z, Func func, Func func2) {
        this.kind = 0;
        this.fetch = fetchImpl;
        this.list = list;
        this.flag = z;
        this.successFunc = func;
        this.errorFunc = func2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FetchImpl.p0(this.fetch, this.list, this.flag, this.successFunc, this.errorFunc);
            default:
                return FetchImpl.Y0(this.fetch, this.list, this.flag, this.successFunc, this.errorFunc);
        }
    }

    public FetchTaskLambda(List list, FetchImpl fetchImpl, boolean z, Func func, Func func2) {
        this.kind = 1;
        this.list = list;
        this.fetch = fetchImpl;
        this.flag = z;
        this.successFunc = func;
        this.errorFunc = func2;
    }
}
