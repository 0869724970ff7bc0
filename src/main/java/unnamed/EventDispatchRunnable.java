/*
 * Defers one listener event as a Runnable. It holds a target, a Serializable payload and two long
 * values. When run, it passes all four to a static helper chosen by kind: one for an audio
 * renderer event dispatcher, one for a Fetch listener, or one for a video renderer event
 * dispatcher.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.fetch.ListenerCoordinator$mainListener$1;

import java.io.Serializable;

public final class EventDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Typed as Serializable so the field can hold either a String (kind 0 and the default case) or
     * a Download (kind 1). run casts it to the type the case expects.
     */
    public final Serializable payload;
    /**
     * run passes firstValue and then secondValue, unchanged, to whichever helper is chosen.
     */
    public final long firstValue;
    public final long secondValue;

    public EventDispatchRunnable(Object target, Serializable payload, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        long firstValue = this.firstValue;
        long secondValue = this.secondValue;
        Object target = this.target;
        Serializable payload = this.payload;
        // The target and payload casts must match kind. A mismatched pair throws
        // ClassCastException when the task runs, not when it is built.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) target, (String) payload, firstValue, secondValue);
                return;
            case 1:
                ListenerCoordinator$mainListener$1.i((FetchListener) target, (Download) payload, firstValue, secondValue);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) target, (String) payload, firstValue, secondValue);
                return;
        }
    }
}
