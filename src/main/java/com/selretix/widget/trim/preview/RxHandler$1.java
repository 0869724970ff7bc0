/*
 * Deferred task posted to the handler's looper. When it runs there, runOnHandlerThread sees the
 * matching looper and executes the wrapped runnable directly. The runnable is dropped if the
 * handler has closed in the meantime.
 */
package com.selretix.widget.trim.preview;

class RxHandler$1 implements Runnable {
    public final RxHandler handler;
    public final Runnable runnable;

    public RxHandler$1(RxHandler rxHandler, Runnable runnable) {
        this.handler = rxHandler;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.handler.runOnHandlerThread(this.runnable);
    }
}
