/*
 * Runnable that passes a stored handler and state object to one of two static methods on
 * BackgroundThreadStateHandler, picked by the variant given at construction: 0 calls b, and any
 * other value calls c.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class BackgroundThreadRunnable implements Runnable {
    public final int variant;
    public final BackgroundThreadStateHandler handler;
    public final Object state;

    public BackgroundThreadRunnable(BackgroundThreadStateHandler backgroundThreadStateHandler, Object state, int i) {
        this.variant = i;
        this.handler = backgroundThreadStateHandler;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                BackgroundThreadStateHandler.b(this.handler, this.state);
                return;
            default:
                BackgroundThreadStateHandler.c(this.handler, this.state);
                return;
        }
    }
}
