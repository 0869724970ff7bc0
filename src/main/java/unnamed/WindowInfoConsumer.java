/*
 * Receives new embedded-activity window info and, holding the controller's lock, passes it to each
 * wrapper stored in the controller's map.
 */
package unnamed;

import androidx.window.embedding.ActivityWindowInfoCallbackController;
import androidx.window.extensions.embedding.EmbeddedActivityWindowInfo;
import androidx.window.reflection.Consumer2;

import java.util.Collection;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowInfoConsumer implements Consumer2 {
    public final ActivityWindowInfoCallbackController controller;

    public WindowInfoConsumer(ActivityWindowInfoCallbackController controller) {
        this.controller = controller;
    }

    @Override
    public final void accept(Object value) {
        // A value of the wrong type throws ClassCastException here, before the lock is taken, so
        // nothing is left locked.
        EmbeddedActivityWindowInfo info = (EmbeddedActivityWindowInfo) value;
        // Any code that takes the same lock cannot change the wrapper map during the loop.
        ReentrantLock lock = controller.b;
        lock.lock();
        try {
            // Forward the new window info to every registered callback.
            for (ActivityWindowInfoCallbackController.CallbackWrapper wrapper : (Collection<ActivityWindowInfoCallbackController.CallbackWrapper>) controller.d.values()) {
                wrapper.a(info);
            }
        } finally {
            // Releasing in finally keeps the lock from staying held if a wrapper throws.
            lock.unlock();
        }
    }
}
