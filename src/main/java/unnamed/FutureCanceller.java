/*
 * Runnable that cancels a stored scheduled future with interruption allowed. Both kind branches do
 * the same thing.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class FutureCanceller implements Runnable {
  public final int kind;
  public final ScheduledFuture future;
  public FutureCanceller(ScheduledFuture future, int kind) {
    this.kind = kind;
    this.future = future;
  }
  @Override
  public final void run() {
    int kind = this.kind;
    Future future = this.future;
    switch (kind) {
      case 0: {
        Function function = Futures.a;
        // cancel(true) may interrupt a task that is already running. On a future that is done or
        // cancelled it has no effect and returns false, which is ignored here.
        future.cancel(true);
        return;
      }
      default: {
        Function function = Futures.a;
        future.cancel(true);
        return;
      }
    }
  }
}
