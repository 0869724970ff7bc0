/*
 * Forwards a list delivered to a Func callback, together with two stored Func values, to one of
 * seven static FetchImpl methods picked by an integer fixed at construction. One class thereby
 * serves several list results, each instance bound to a single handler.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

public final class FetchListCallback implements Func {
    // Selects which FetchImpl handler receives the list
    public final int type;
    public final Func func;
    /**
     * Passed as the second argument to every handler, after func.
     */
    public final Func fetchSuccessCallback;

    /**
     * The third argument is stored as fetchSuccessCallback, so argument order here fixes which
     * callback each handler receives first.
     */
    public FetchListCallback(int type, Func func, Func func2) {
        this.type = type;
        this.func = func;
        this.fetchSuccessCallback = func2;
    }

    @Override // com.tonyodev.fetch2core.Func
    public final void b(Object obj) {
        int type = this.type;
        Func fetchSuccessCallback = this.fetchSuccessCallback;
        Func func = this.func;
        // Only codes 0 through 5 have their own case; any other value, such as 9 or -1, falls to
        // the default and reaches i1.
        switch (type) {
            case 0:
                // The cast throws ClassCastException when obj is not a List, while null passes
                // through the cast unchanged.
                List list = (List) obj;
                FetchImpl.N(func, fetchSuccessCallback, list);
                return;
            case 1:
                List list2 = (List) obj;
                FetchImpl.f0(func, fetchSuccessCallback, list2);
                return;
            case 2:
                List list3 = (List) obj;
                FetchImpl.r(func, fetchSuccessCallback, list3);
                return;
            case 3:
                List list4 = (List) obj;
                FetchImpl.K0(func, fetchSuccessCallback, list4);
                return;
            case 4:
                List list5 = (List) obj;
                FetchImpl.q1(func, fetchSuccessCallback, list5);
                return;
            case 5:
                List list6 = (List) obj;
                FetchImpl.h0(func, fetchSuccessCallback, list6);
                return;
            default:
                List list7 = (List) obj;
                FetchImpl.i1(func, fetchSuccessCallback, list7);
                return;
        }
    }
}
