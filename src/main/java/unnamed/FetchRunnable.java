/*
 * A Runnable that, when run, passes its held Func and ArrayList to one of two static FetchImpl
 * methods. Kind 0 picks the first method; any other value picks the second.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

import java.util.ArrayList;

public final class FetchRunnable implements Runnable {
    public final int kind;
    public final Func func;
    public final ArrayList items;

    public FetchRunnable(Func func, ArrayList arrayList, int i) {
        this.kind = i;
        this.func = func;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // The same list reference is passed on; nothing here copies it, so changes made by the
        // callee show up for every holder of the list.
        ArrayList itemsCopy = this.items;
        Func callback = this.func;
        switch (i) {
            case 0:
                FetchImpl.F0(callback, itemsCopy);
                return;
            default:
                FetchImpl.h1(callback, itemsCopy);
                return;
        }
    }
}
