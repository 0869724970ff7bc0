/*
 * Wraps a Fetch2 Func and Error pair as a Runnable. run picks one of seventeen static FetchImpl
 * methods by kind and passes both stored values unchanged. Kinds 0 to 15 each map to their own
 * method, and every other value falls to FetchImpl.B0. Both fields are final, so one instance
 * always reports the same error to the same callback, however many times it runs.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

public final class FetchErrorRunnable implements Runnable {
    // Selects which FetchImpl callback receives the error.
    public final int kind;
    public final Func func;
    public final com.tonyodev.fetch2.Error error;

    /**
     * kind is the last argument, and any value above 15 or below 0 routes to FetchImpl.B0.
     */
    public FetchErrorRunnable(Func func, com.tonyodev.fetch2.Error error, int kind) {
        this.kind = kind;
        this.func = func;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FetchImpl.s(this.func, this.error);
                return;
            case 1:
                FetchImpl.s0(this.func, this.error);
                return;
            case 2:
                FetchImpl.b1(this.func, this.error);
                return;
            case 3:
                FetchImpl.S0(this.func, this.error);
                return;
            case 4:
                FetchImpl.P(this.func, this.error);
                return;
            case 5:
                FetchImpl.n1(this.func, this.error);
                return;
            case 6:
                FetchImpl.o(this.func, this.error);
                return;
            case 7:
                FetchImpl.Z(this.func, this.error);
                return;
            case 8:
                FetchImpl.C(this.func, this.error);
                return;
            case 9:
                FetchImpl.d1(this.func, this.error);
                return;
            case 10:
                FetchImpl.j1(this.func, this.error);
                return;
            case 11:
                FetchImpl.e0(this.func, this.error);
                return;
            case 12:
                FetchImpl.m(this.func, this.error);
                return;
            case 13:
                FetchImpl.I0(this.func, this.error);
                return;
            case 14:
                FetchImpl.A0(this.func, this.error);
                return;
            case 15:
                FetchImpl.J0(this.func, this.error);
                return;
            // For example, kind 16 and kind -1 both land here.
            default:
                FetchImpl.B0(this.func, this.error);
                return;
        }
    }
}
