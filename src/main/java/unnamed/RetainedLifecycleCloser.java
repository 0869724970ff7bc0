/*
 * Closes a Hilt RetainedLifecycleImpl by notifying each OnClearedListener in its listener set, but
 * only when called on the main thread. The main thread is looked up once from the main Looper and
 * cached in ThreadUtil.a for later calls.
 */
package unnamed;

import android.os.Looper;

import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Iterator;

public final class RetainedLifecycleCloser implements Closeable {
    public final RetainedLifecycleImpl lifecycle;

    public RetainedLifecycleCloser(RetainedLifecycleImpl retainedLifecycleImpl) {
        this.lifecycle = retainedLifecycleImpl;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // The first close fills ThreadUtil.a, and later calls compare against that cached thread.
        if (ThreadUtil.a == null) {
            ThreadUtil.a = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == ThreadUtil.a) {
            Iterator<RetainedLifecycle.OnClearedListener> it =
                    ((HashSet<RetainedLifecycle.OnClearedListener>) this.lifecycle.a).iterator();
            while (it.hasNext()) {
                it.next().a();
            }
            return;
        }
        // Calls from any other thread reach this line instead, and no listener is notified.
        ThrowingDispatcher.throwIllegalState("Must be called on the Main thread.");
    }
}
