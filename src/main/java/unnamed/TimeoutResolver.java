/*
 * Supplies the resolver for CallbackToFutureAdapter that ties a completer to an existing future
 * with a time limit. attachCompleter forwards the future's outcome to the completer through
 * Futures.propagate. If the future is not yet done, it schedules a task on the scheduler after
 * timeoutMillis and registers a FutureCanceller holding that task as a listener on the future.
 * Kind 0 schedules a FutureTimeoutCallable; other kinds schedule a TaskRunnable.
 */
package unnamed;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver {
   public final int kind;
   public final ListenableFuture future;
   public final ScheduledExecutorService scheduler;
   public final long timeoutMillis;

   @Override
   public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
      int kind = this.kind;
      CallbackToFutureAdapter.Completer c = completer;
      TimeUnit unit = TimeUnit.MILLISECONDS;
      long timeoutMillis = this.timeoutMillis;
      ScheduledExecutorService scheduler = this.scheduler;
      ListenableFuture future = this.future;
      switch(kind) {
   case 0:
      Futures.propagate(future, c);
      // A future that is already done at this point gets no scheduled task and no listener.
      if (!future.isDone()) {
         // With timeoutMillis of 5000, the task is due 5000 ms after attachCompleter runs.
         ScheduledFuture timeoutTask = this.scheduler.schedule(new FutureTimeoutCallable(c, future, timeoutMillis), timeoutMillis, unit);
         future.addListener(new FutureCanceller(timeoutTask, 0), CameraXExecutors.a());
      }

      // The returned text becomes the adapter's tag for the new future. It reads TimeoutFuture[,
      // then the wrapped future's own string, then a closing bracket.
      String futureText = String.valueOf(future);
      StringBuilder builder = new StringBuilder();
      builder.append("TimeoutFuture[");
      builder.append(futureText);
      builder.append("]");
      return builder.toString();
   default:
      Futures.propagate(future, c);
      if (!future.isDone()) {
         ScheduledFuture timeoutTask = scheduler.schedule(new TaskRunnable(c, future, 17), timeoutMillis, unit);
         future.addListener(new FutureCanceller(timeoutTask, 1), CameraXExecutors.a());
      }

      futureText = String.valueOf(future);
      StringBuilder defaultBuilder = new StringBuilder();
      defaultBuilder.append("TimeoutFuture[");
      defaultBuilder.append(futureText);
      defaultBuilder.append("]");
      return defaultBuilder.toString();
      }
   }

   public TimeoutResolver(ListenableFuture future, ScheduledExecutorService scheduler, long timeoutMillis, int kind) {
      this.kind = kind;
      this.future = future;
      this.scheduler = scheduler;
      this.timeoutMillis = timeoutMillis;
   }
}
