/*
 * A Runnable that quits the given HandlerThread's looper when run; index is stored, but every
 * value takes the same branch.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadQuitter implements Runnable {
    public final int index;
    public final HandlerThread handlerThread;

    public HandlerThreadQuitter(HandlerThread handlerThread, int index) {
        this.index = index;
        this.handlerThread = handlerThread;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
            default:
                // HandlerThread.quit stops the looper without processing the messages still
                // queued.
                this.handlerThread.quit();
                return;
        }
    }
}
