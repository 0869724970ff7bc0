/*
 * Builds a TimeoutException that names a future and a timeout, and hands it to the stored
 * completer when called.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class FutureTimeoutCallable implements Callable {
    public final CallbackToFutureAdapter.Completer completer;
    public final ListenableFuture future;
    public final long timeoutMillis;

    public FutureTimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture listenableFuture, long j) {
        this.completer = completer;
        this.future = listenableFuture;
        this.timeoutMillis = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CallbackToFutureAdapter.Completer completer = this.completer;
        ListenableFuture listenableFuture = this.future;
        long j = this.timeoutMillis;
        Function function = Futures.a;
        // For a timeout of 500 the message reads "Future[" + the future's toString() + "] is not
        // done within 500 ms."
        TimeoutException e = new TimeoutException("Future[" + listenableFuture + "] is not done within " + j + " ms.");
        // The exception is passed to completer.d, and whatever that call returns becomes the
        // result of call().
        return completer.d(e);
    }
}
