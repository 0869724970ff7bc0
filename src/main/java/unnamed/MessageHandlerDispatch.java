/*
 * Adapts one of six Media3 classes to Handler.Callback, choosing the target type by an int and
 * forwarding each Message to a static method on that class.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.StuckPlayerDetector;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

public final class MessageHandlerDispatch implements Handler.Callback {
    // selects the type of target that handles the message
    public final int variant;
    public final Object target;

    /**
     * The target must be an instance of the class the variant selects; otherwise handleMessage
     * throws ClassCastException on the first message.
     */
    public MessageHandlerDispatch(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        boolean handled;
        // The returned boolean goes back to Handler, where true stops the Handler's own
        // handleMessage from running for that message.
        switch (this.variant) {
            case 0:
                handled = ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
                return handled;
            case 1:
                handled = ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
                return handled;
            case 2:
                handled = DownloadManager.b((DownloadManager) this.target, message);
                return handled;
            case 3:
                handled = ListenerSet.b((ListenerSet) this.target, message);
                return handled;
            case 4:
                handled = PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
                return handled;
            // Every variant other than 0 to 4, including negatives, is treated as a
            // StuckPlayerDetector.
            default:
                handled = StuckPlayerDetector.a((StuckPlayerDetector) this.target, message);
                return handled;
        }
    }
}
