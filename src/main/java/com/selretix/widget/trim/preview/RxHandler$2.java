/*
 * Runs a runnable through the handler, then sets a done flag and notifies a shared lock so a
 * thread waiting on that lock wakes up. Because the flag is set before notify, a waiter that
 * checks it in a loop does not miss a wakeup that came before it began waiting. The flag is set
 * even when the handler is closed and the runnable was skipped.
 */
package com.selretix.widget.trim.preview;

import java.util.concurrent.atomic.AtomicBoolean;

class RxHandler$2 implements Runnable {
    public final AtomicBoolean done;
    public final RxHandler handler;
    public final Object lock;
    public final Runnable runnable;

    public RxHandler$2(RxHandler rxHandler, Runnable runnable, AtomicBoolean done, Object lock) {
        this.handler = rxHandler;
        this.runnable = runnable;
        this.done = done;
        this.lock = lock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.runOnHandlerThread(this.runnable);
        this.done.set(true);
        synchronized (this.lock) {
            this.lock.notify();
        }
    }
}
