/*
 * Runnable that passes a stored exception to a media3 audio EventDispatcher, so the report runs on
 * whichever thread executes it. kind picks the static method: 0 calls EventDispatcher.h and any
 * other value calls EventDispatcher.l, each with the dispatcher and the error.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioErrorNotifier implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final Exception error;

    public AudioErrorNotifier(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exc, int i) {
        this.kind = i;
        this.eventDispatcher = eventDispatcher;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.h(this.eventDispatcher, this.error);
                break;
            default:
                AudioRendererEventListener.EventDispatcher.l(this.eventDispatcher, this.error);
                break;
        }
    }
}
