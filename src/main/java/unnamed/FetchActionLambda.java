/*
 * Wraps a no-argument callback that calls one of seven static FetchImpl helpers on the captured
 * instance and returns its result, with caseIndex picking the helper.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;

import kotlin.jvm.functions.Function0;

public final class FetchActionLambda implements Function0 {
    public final int caseIndex;
    public final FetchImpl impl;

    public FetchActionLambda(FetchImpl impl, int caseIndex) {
        this.caseIndex = caseIndex;
        this.impl = impl;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return FetchImpl.U0(impl);
            case 1:
                return FetchImpl.l1(impl);
            case 2:
                return FetchImpl.j0(impl);
            case 3:
                return FetchImpl.l0(impl);
            case 4:
                return FetchImpl.u(impl);
            case 5:
                return FetchImpl.e1(impl);
            // Reached for 6 and for any index outside 0 to 5, including negatives.
            default:
                return FetchImpl.q(impl);
        }
    }
}
