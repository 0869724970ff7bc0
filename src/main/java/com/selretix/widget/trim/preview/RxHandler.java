/*
 * Wraps a started HandlerThread and its Handler so work can run on that thread, and inherits the
 * closed flag and callbacks from CloseableBase. runOnHandlerThread runs work inline when called on
 * that thread, posts it otherwise, and does nothing once closed.
 */
package com.selretix.widget.trim.preview;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import unnamed.ComposeHelpers2;

public class RxHandler extends CloseableBase {
    public final Handler handler;
    public final HandlerThread handlerThread;

  public RxHandler(String name) {
        HandlerThread handlerThread = new HandlerThread(ComposeHelpers2.concatStrings("RxHandler#", name));
        this.handlerThread = handlerThread;
    // The thread is started before the Handler is built because getLooper returns null on an
    // unstarted thread, and once the thread is started it blocks until the looper exists.
    handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
    }

    public final void runOnHandlerThread(Runnable r) {

        if (closed.get()) {
            return;
        }
        // Calls made on the same looper run synchronously, so work submitted from inside a task
        // runs at once instead of queueing behind it.
        if (Looper.myLooper() == getLooper()) {
            r.run();
        } else {
            get().post(new RxHandler$1(this, r));
        }
    }

    public Handler get() {
        return this.handler;
    }

    public Looper getLooper() {
        Looper looper = this.handlerThread.getLooper();

        return looper;
    }
}
