/*
 * Wraps a rear-display session callback in a Runnable. Which constructor is used fixes the kind.
 * The two-argument one sets 0, and run then calls onSessionStarted on the consumer's W. The
 * one-argument one sets 1, and run calls onSessionEnded.
 */
package unnamed;

import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;

public final class RearDisplaySessionRunnable implements Runnable {
    public final int kind;
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer consumer;

    /**
     * The RearDisplaySessionImpl argument only selects this overload; it is not stored.
     */
    public RearDisplaySessionRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer, RearDisplaySessionImpl rearDisplaySessionImpl) {
        this.kind = 0;
        this.consumer = rearDisplaySessionConsumer;
    }

    public final void run() {
        int i = this.kind;
        WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer = this.consumer;
        switch (i) {
            case 0:
                rearDisplaySessionConsumer.W.onSessionStarted();
                return;
            default:
                rearDisplaySessionConsumer.W.onSessionEnded();
                return;
        }
    }

    public RearDisplaySessionRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer) {
        this.kind = 1;
        this.consumer = rearDisplaySessionConsumer;
    }
}
