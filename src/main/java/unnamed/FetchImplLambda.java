/*
 * Defers a call on a FetchImpl with a stored int and list until invoked, returning that call's
 * result.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FetchImplLambda implements Function0 {
    /**
     * 0 calls FetchImpl.Y; any other value calls FetchImpl.O0. Both receive the same fetchImpl,
     * number and items.
     */
    public final int variant;
    public final FetchImpl fetchImpl;
    public final int number;
    public final List items;

    public FetchImplLambda(FetchImpl fetchImpl, int number, List items, int variant) {
        this.variant = variant;
        this.fetchImpl = fetchImpl;
        this.number = number;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FetchImpl.Y(this.fetchImpl, this.number, this.items);
            default:
                return FetchImpl.O0(this.fetchImpl, this.number, this.items);
        }
    }
}
