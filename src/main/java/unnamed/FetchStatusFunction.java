/*
 * Defers a call on a Fetch download manager instance with a fixed download Status and picks one of
 * two operations by kind. Kind 0 takes the first operation and every other value takes the second.
 */
package unnamed;

import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.fetch.FetchImpl;

import kotlin.jvm.functions.Function0;

public final class FetchStatusFunction implements Function0 {
    public final int kind;
    public final FetchImpl impl;
    public final Status status;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                return FetchImpl.P0(this.impl, this.status);
            }
            default:
                return FetchImpl.J(this.impl, this.status);
        }
    }

    public FetchStatusFunction(FetchImpl fetchImpl, Status status, int kind) {
        this.kind = kind;
        this.impl = fetchImpl;
        this.status = status;
    }
}
