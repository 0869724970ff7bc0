/*
 * Runs one static FetchImpl method on the stored Func, picked by kind: 0 calls W, 1 calls U and
 * any other value calls L. The Func is passed on as it is, and nothing is returned.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

public final class FetchFuncRunnable implements Runnable {
    public final Func func;
    public final int kind;

    public FetchFuncRunnable(int i, Func func) {
        this.kind = i;
        this.func = func;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Func func = this.func;
        switch (i) {
            case 0:
                FetchImpl.W(func);
                return;
            case 1:
                FetchImpl.U(func);
                return;
            default:
                FetchImpl.L(func);
                return;
        }
    }
}
