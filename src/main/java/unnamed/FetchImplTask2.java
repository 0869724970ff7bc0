/*
 * Deferred task that keeps a list, a FetchImpl, a group id and two Func callbacks, and on invoke
 * passes them in a fixed order to one of two static FetchImpl helpers chosen by the variant.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchImplTask2 implements Function0 {
    public final int variant;
    public final List list;
    public final FetchImpl fetch;
    public final Integer groupId;
    public final Func successFunc;
    public final Func errorFunc;

    public FetchImplTask2(List list, FetchImpl fetchImpl, Integer num, Func func, Func func2, int i) {
        this.variant = i;
        this.list = list;
        this.fetch = fetchImpl;
        this.groupId = num;
        this.successFunc = func;
        this.errorFunc = func2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The success callback is passed before the error callback in both calls, so the order of
        // the last two constructor arguments matters.
        Func func = this.errorFunc;
        Func func2 = this.successFunc;
        Integer num = this.groupId;
        FetchImpl fetchImpl = this.fetch;
        List list = this.list;
        // Variant 0 calls H0, and any other value calls D.
        switch (this.variant) {
            case 0:
                return FetchImpl.H0(list, fetchImpl, num, func2, func);
            default:
                return FetchImpl.D(list, fetchImpl, num, func2, func);
        }
    }
}
