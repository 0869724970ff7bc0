/*
 * A deferred call on a FetchImpl with a captured list. When invoke runs, switching_field chooses
 * which of three static FetchImpl methods receives the instance and the list.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchImplTask3 implements Function0 {
    public final int switching_field;
    public final FetchImpl fetchImpl;
    public final List items;

    /**
     * i of 0 or 1 picks the first two branches. Any other value falls to FetchImpl.i.
     */
    public FetchImplTask3(FetchImpl fetchImpl, int i, List list) {
        this.switching_field = i;
        this.fetchImpl = fetchImpl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return FetchImpl.E(this.fetchImpl, this.items);
            case 1:
                return FetchImpl.V0(this.fetchImpl, this.items);
            default:
                return FetchImpl.i(this.fetchImpl, this.items);
        }
    }
}
