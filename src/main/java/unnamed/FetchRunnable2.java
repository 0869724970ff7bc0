/*
 * Wraps one of two FetchImpl static calls on a stored Func and Pair as a Runnable. Mode 0 runs
 * FetchImpl.G0, and any other value runs FetchImpl.a1.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import kotlin.Pair;

public final class FetchRunnable2 implements Runnable {
    /**
     * Holds the constructor's mode argument.
     */
    public final int arg2;
    public final Func arg1;
    public final Pair pair;

    public FetchRunnable2(Func func, Pair pair, int mode) {
        this.arg2 = mode;
        this.arg1 = func;
        this.pair = pair;
    }

    @Override
    public final void run() {
        final int arg2 = this.arg2;
        if (arg2 != 0) {
            FetchImpl.a1(this.arg1, this.pair);
            return;
        }
        FetchImpl.G0(this.arg1, this.pair);
    }
}
