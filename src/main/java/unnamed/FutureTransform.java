/*
 * Camera future helper that acts both as an AsyncFunction and as a CallbackToFutureAdapter
 * resolver over one stored ListenableFuture, with an int mode choosing the behaviour. As an
 * AsyncFunction it blocks on the stored future, casts its value to CameraCapturePipeline and
 * returns the future from either a() or b(). As a resolver it ties the stored future to a
 * completer on CameraX's executor and returns a label naming that future.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.streamsharing.VirtualCameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureTransform implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final int mode;
    public final ListenableFuture future;

    public FutureTransform(int mode, ListenableFuture listenableFuture) {
        this.mode = mode;
        this.future = listenableFuture;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object obj) throws InterruptedException, ExecutionException {
        int i = this.mode;
        ListenableFuture listenableFuture = this.future;
        switch (i) {
            case 2: {
                CameraCapturePipeline cameraCapturePipeline = (CameraCapturePipeline) obj;
                int controlValue = VirtualCameraControl.d;
                // get() blocks the calling thread until the stored future is done, and surfaces
                // its failure as ExecutionException.
                return ((CameraCapturePipeline) listenableFuture.get()).a();
            }
            // Every mode other than 2 takes this branch, including 0 and 1.
            default: {
                int controlValue = VirtualCameraControl.d;
                return ((CameraCapturePipeline) listenableFuture.get()).b();
            }
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Here mode 0 has its own branch and every other value shares the default.
        int i = this.mode;
        ListenableFuture listenableFuture = this.future;
        switch (i) {
            case 0:
                Function function = Futures.a;
                // When the stored future finishes, a SnapshotCompleterRunnable built with the
                // completer and mode 1 is run on the CameraX executor.
                listenableFuture.addListener(new SnapshotCompleterRunnable(completer, 1), CameraXExecutors.a());
                // The returned string is the adapter's tag and includes the stored future's
                // toString.
                return "transformVoidFuture [" + listenableFuture + "]";
            default:
                // Other modes pass false, the stored future, Futures.a, the completer and the
                // executor to Futures.j.
                Futures.j(false, listenableFuture, Futures.a, completer, CameraXExecutors.a());
                return "nonCancellationPropagating[" + listenableFuture + "]";
        }
    }
}
