/*
 * Runnable that hands a captured Func2 and Download to a static FetchImpl method. It calls b0 when
 * mode is 0 and x for any other mode, so the pair can be queued and run later on another thread.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func2;

public final class DownloadRunnable implements Runnable {
    public final int mode;


    public final Func2 func;

    public final Download download;

    public DownloadRunnable(Func2 func, Download download, int mode) {
        this.mode = mode;
        this.func = func;
        this.download = download;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Both branches pass the same captured pair; only the target method differs.
                FetchImpl.b0(this.func, download);
                return;
            default:
                FetchImpl.x(this.func, this.download);
                return;
        }
    }
}
