/*
 * Wraps one of twenty static FetchImpl calls as a Runnable, chosen by kind when run executes. Each
 * call receives the stored Func and List; whatever it returns is dropped, since run returns
 * nothing.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.List;

public final class FetchRunnable3 implements Runnable {
    public final int kind;
    public final Func func;
    public final List list;

    /**
     * The constructor takes the list before the func, while every call in run passes the func
     * first.
     */
    public FetchRunnable3(int i2, List list, Func func) {
        this.kind = i2;
        this.func = func;
        this.list = list;
    }

    /**
     * Nothing here catches exceptions, so a failure inside the chosen FetchImpl call reaches
     * whichever thread runs this Runnable.
     */
    @Override
    public final void run() {
        // kind is read on every run, so running the same object twice repeats the same call with
        // the same func and list.
        switch (this.kind) {
            case 0:
                FetchImpl.g0(this.func, this.list);
                break;
            case 1:
                FetchImpl.o1(this.func, this.list);
                break;
            case 2:
                FetchImpl.f1(this.func, this.list);
                break;
            case 3:
                FetchImpl.o0(this.func, this.list);
                break;
            case 4:
                FetchImpl.u0(this.func, this.list);
                break;
            case 5:
                FetchImpl.L0(this.func, this.list);
                break;
            case 6:
                FetchImpl.N0(this.func, this.list);
                break;
            case 7:
                FetchImpl.O(this.func, this.list);
                break;
            case 8:
                FetchImpl.w(this.func, this.list);
                break;
            case 9:
                FetchImpl.p1(this.func, this.list);
                break;
            case 10:
                FetchImpl.K(this.func, this.list);
                break;
            case 11:
                FetchImpl.a(this.func, this.list);
                break;
            case 12:
                FetchImpl.y(this.func, this.list);
                break;
            case 13:
                FetchImpl.c0(this.func, this.list);
                break;
            case 14:
                FetchImpl.m1(this.func, this.list);
                break;
            case 15:
                FetchImpl.T0(this.func, this.list);
                break;
            case 16:
                FetchImpl.r0(this.func, this.list);
                break;
            case 17:
                FetchImpl.j(this.func, this.list);
                break;
            case 18:
                FetchImpl.d0(this.func, this.list);
                break;
            // Kinds 19 and up, and negative kinds, all end here.
            default:
                FetchImpl.p(this.func, this.list);
                break;
        }
    }
}
