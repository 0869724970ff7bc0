/*
 * Packages a Fetch2 ListenerCoordinator and a Download into a Runnable so that a call on them can
 * be deferred to whatever executes the Runnable. run passes both stored values to one of nine
 * static members of ListenerCoordinator$mainListener$1 chosen by type. Types 0 to 7 each map to
 * their own member and any other value goes to u.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.fetch.ListenerCoordinator;
import com.tonyodev.fetch2.fetch.ListenerCoordinator$mainListener$1;

public final class ListenerCoordinatorRunnable implements Runnable {
    /**
     * Fixed at construction; values of 8 and above, or below 0, all select the default branch.
     */
    public final int type;
    public final ListenerCoordinator coordinator;
    /**
     * Held by reference, so the target receives the Download object in whatever state it has when
     * run executes, not a snapshot taken at construction.
     */
    public final Download download;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ListenerCoordinator$mainListener$1.a(this.coordinator, this.download);
                return;
            case 1:
                ListenerCoordinator$mainListener$1.D(this.coordinator, this.download);
                return;
            case 2:
                ListenerCoordinator$mainListener$1.F(this.coordinator, this.download);
                return;
            case 3:
                ListenerCoordinator$mainListener$1.q(this.coordinator, this.download);
                return;
            case 4:
                ListenerCoordinator$mainListener$1.p(this.coordinator, this.download);
                return;
            case 5:
                ListenerCoordinator$mainListener$1.c(this.coordinator, this.download);
                return;
            case 6:
                ListenerCoordinator$mainListener$1.b(this.coordinator, this.download);
                return;
            case 7:
                ListenerCoordinator$mainListener$1.z(this.coordinator, this.download);
                return;
            default:
                ListenerCoordinator$mainListener$1.u(this.coordinator, this.download);
                return;
        }
    }

    public ListenerCoordinatorRunnable(ListenerCoordinator listenerCoordinator, Download download, int i) {
        this.type = i;
        this.coordinator = listenerCoordinator;
        this.download = download;
    }
}
