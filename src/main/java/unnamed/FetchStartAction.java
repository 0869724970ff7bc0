/*
 * Defers a call on a FetchImpl with a captured id and observer array, choosing between two static
 * FetchImpl methods when invoked.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.FetchObserver;

import kotlin.jvm.functions.Function0;

public final class FetchStartAction implements Function0 {
    /**
     * Kind 0 calls V and any other value calls v0; both receive the same impl, id and observers
     * array reference.
     */
    public final int kind;
    public final FetchImpl impl;
    public final int id;
    public final FetchObserver[] observers;

    public FetchStartAction(FetchImpl fetchImpl, int i, FetchObserver[] fetchObservers, int i2) {
        this.kind = i2;
        this.impl = fetchImpl;
        this.id = i;
        this.observers = fetchObservers;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FetchImpl.V(this.impl, this.id, this.observers);
            default:
                return FetchImpl.v0(this.impl, this.id, this.observers);
        }
    }
}
