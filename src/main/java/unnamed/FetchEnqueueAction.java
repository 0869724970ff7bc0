/*
 * Defers a FetchImpl operation as a no-argument callback. invoke forwards the stored impl,
 * firstFunc, secondFunc and list, in that order, to FetchImpl.f when mode is 0 or to FetchImpl.t0
 * otherwise. The mode is chosen only by constructor overload: list first gives mode 1, FetchImpl
 * first gives mode 0.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchEnqueueAction implements Function0 {
    public final FetchImpl impl;
    public final List list;
    public final Func firstFunc;
    public final Func secondFunc;
    public final int mode;

    public FetchEnqueueAction(List list, FetchImpl fetchImpl, Func func, Func func2) {
        mode = 1;
        this.list = list;
        this.impl = fetchImpl;
        this.firstFunc = func;
        this.secondFunc = func2;
    }

    public FetchEnqueueAction(FetchImpl fetchImpl, List list, Func func, Func func2) {
        mode = 0;
        this.impl = fetchImpl;
        this.list = list;
        this.firstFunc = func;
        this.secondFunc = func2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Copying the final fields into locals does not change behavior; the switch reads these
        // locals only.
        int mode = this.mode;
        Func secondFunc = this.secondFunc;
        Func firstFunc = this.firstFunc;
        FetchImpl impl = this.impl;
        List list = this.list;
        switch (mode) {
            case 0:
                return FetchImpl.f(impl, firstFunc, secondFunc, list);
            default:
                return FetchImpl.t0(impl, firstFunc, secondFunc, list);
        }
    }
}
