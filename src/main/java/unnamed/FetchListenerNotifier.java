/*
 * A Runnable that delivers one download event to a FetchListener. It calls one of eight static
 * methods on ListenerCoordinator$mainListener$1 with the stored listener and download, chosen by
 * caseIndex. Wrapping the call this way lets it run later, on whichever thread executes the
 * Runnable.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.fetch.ListenerCoordinator$mainListener$1;

/* Forwards one download event to a FetchListener, selected by caseIndex. */
public final class FetchListenerNotifier implements Runnable {
    /**
     * Fixed at construction: 0 to 6 each map to their own method, and every other value, negatives
     * included, maps to d.
     */
    public final int caseIndex;
    public final FetchListener listener;
    /**
     * Passed to the chosen method as is; no null check is made here.
     */
    public final Download download;

    public FetchListenerNotifier(FetchListener fetchListener, Download download, int i) {
        this.caseIndex = i;
        this.listener = fetchListener;
        this.download = download;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ListenerCoordinator$mainListener$1.j(this.listener, this.download);
                break;
            case 1:
                ListenerCoordinator$mainListener$1.E(this.listener, this.download);
                break;
            case 2:
                ListenerCoordinator$mainListener$1.k(this.listener, this.download);
                break;
            case 3:
                ListenerCoordinator$mainListener$1.B(this.listener, this.download);
                break;
            case 4:
                ListenerCoordinator$mainListener$1.w(this.listener, this.download);
                break;
            case 5:
                ListenerCoordinator$mainListener$1.t(this.listener, this.download);
                break;
            case 6:
                ListenerCoordinator$mainListener$1.m(this.listener, this.download);
                break;
            default:
                ListenerCoordinator$mainListener$1.d(this.listener, this.download);
                break;
        }
    }
}
