/*
 * A Runnable that settles a CallbackToFutureAdapter completer: kind 0 fails it with an exception
 * saying the renderer is not ready, and any other kind completes it with null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SnapshotCompleterRunnable implements Runnable {
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public SnapshotCompleterRunnable(CallbackToFutureAdapter.Completer completer, int kind) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        CallbackToFutureAdapter.Completer completer = this.completer;
        switch (kind) {
            case 0:
                completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            default:
                // Static read that makes sure the Futures class is initialized
                Function function = Futures.a;
                // Completes successfully, with no result value.
                completer.set(null);
                return;
        }
    }
}
