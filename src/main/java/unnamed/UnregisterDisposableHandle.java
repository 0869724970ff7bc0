/*
 * dispose undoes one of two registrations depending on kind. For kind 0, a Runnable is removed
 * from a HandlerContext's handler. For any other kind, a Function1 is removed from the
 * MulticastFileObserver registered for a path.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

// Undoes a registration on dispose: a posted callback or a file observer listener.
public final class UnregisterDisposableHandle implements DisposableHandle {
    public final int kind;
    public final Object subject;
    public final Object callback;

    public UnregisterDisposableHandle(Object subject, Object callback, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                HandlerContext context = (HandlerContext) this.subject;
                Runnable runnable = (Runnable) this.callback;
                // removeCallbacks drops only pending posts of this exact Runnable; a run already
                // in progress keeps going.
                context.handler.removeCallbacks(runnable);
                return;
            default:
                String path = (String) this.subject;
                Function1 onEvent = (Function1) this.callback;
                // Every step runs while holding MulticastFileObserver.d, so the emptiness check
                // and the map removal happen as one unit relative to other code that locks the
                // same object.
                synchronized (MulticastFileObserver.d) {
                    MulticastFileObserver.Companion companion = MulticastFileObserver.Companion;
                    MulticastFileObserver multicastFileObserver = (MulticastFileObserver) companion.getFileObservers$datastore_core_release().get(path);
                    // A null lookup means no observer is registered for the path, for example on a
                    // second dispose after the last listener left, and then nothing happens.
                    if (multicastFileObserver != null) {
                        multicastFileObserver.b.remove(onEvent);
                        // Stop watching once the last listener for this path is gone.
                        if (multicastFileObserver.b.isEmpty()) {
                            companion.getFileObservers$datastore_core_release().remove(path);
                            multicastFileObserver.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
