/*
 * Wraps one call on ListenerCoordinator$mainListener$1 as a Runnable so that it can be handed to
 * an executor or handler. It holds an observer and a download, and run passes both, in that order,
 * to one of twelve static methods chosen by kind. Nothing is returned or caught, so any exception
 * from the called method propagates out of run.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.fetch.ListenerCoordinator$mainListener$1;
import com.tonyodev.fetch2core.FetchObserver;

public final /* synthetic */ class FetchListenerDispatch implements Runnable {
    /**
     * Values 0 to 10 each select their own method, and every other value, negative ones included,
     * falls to the default call of s.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ FetchObserver observer;
    public final /* synthetic */ Download download;

    public /* synthetic */ FetchListenerDispatch(FetchObserver fetchObserver, Download download, int i) {
        this.kind = i;
        this.observer = fetchObserver;
        this.download = download;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Fields are read into locals once, so every branch passes the same observer and download
        // pair.
        int i = this.kind;
        Download download = this.download;
        FetchObserver fetchObserver = this.observer;
        switch (i) {
            case 0:
                ListenerCoordinator$mainListener$1.e(fetchObserver, download);
                return;
            case 1:
                ListenerCoordinator$mainListener$1.h(fetchObserver, download);
                return;
            case 2:
                ListenerCoordinator$mainListener$1.g(fetchObserver, download);
                return;
            case 3:
                ListenerCoordinator$mainListener$1.r(fetchObserver, download);
                return;
            case 4:
                ListenerCoordinator$mainListener$1.n(fetchObserver, download);
                return;
            case 5:
                ListenerCoordinator$mainListener$1.o(fetchObserver, download);
                return;
            case 6:
                ListenerCoordinator$mainListener$1.l(fetchObserver, download);
                return;
            case 7:
                ListenerCoordinator$mainListener$1.f(fetchObserver, download);
                return;
            case 8:
                ListenerCoordinator$mainListener$1.x(fetchObserver, download);
                return;
            case 9:
                ListenerCoordinator$mainListener$1.v(fetchObserver, download);
                return;
            case 10:
                ListenerCoordinator$mainListener$1.G(fetchObserver, download);
                return;
            // An unexpected kind still calls s here rather than doing nothing, so a bad value is
            // not silently ignored.
            default:
                ListenerCoordinator$mainListener$1.s(fetchObserver, download);
                return;
        }
    }
}
