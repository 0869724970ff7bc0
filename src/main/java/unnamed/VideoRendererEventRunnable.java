/*
 * A Runnable that passes the stored decoder counters to one of two static EventDispatcher methods,
 * e for variant 0 and d for any other value, so the dispatch happens wherever and whenever the
 * Runnable is run.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;
    public final int variant;

    public VideoRendererEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.variant = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                VideoRendererEventListener.EventDispatcher.e(this.dispatcher, this.counters);
                break;
            default:
                VideoRendererEventListener.EventDispatcher.d(this.dispatcher, this.counters);
                break;
        }
    }
}
