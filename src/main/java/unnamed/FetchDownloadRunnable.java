/*
 * Runnable that hands one Fetch Func and Download pair to a static FetchImpl helper when run. The
 * variant picks the helper: 0 uses z, 1 uses X and any other value X0; nothing is returned or
 * caught here.
 */
package unnamed;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Func;

public final class FetchDownloadRunnable implements Runnable {
   public final int variant;
   public final Func func;
   public final Download download;

   public FetchDownloadRunnable(Func func, Download download, int variant) {
      this.variant = variant;
      this.func = func;
      this.download = download;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0:
            FetchImpl.z(this.func, this.download);
            break;
         case 1:
            FetchImpl.X(this.func, this.download);
            break;
         default:
            FetchImpl.X0(this.func, this.download);
      }

   }
}
