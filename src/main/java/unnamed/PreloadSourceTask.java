/*
 * Wraps one of three static PreloadMediaSource operations on a given source as a Runnable, so the
 * caller can schedule it to run later.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadSourceTask implements Runnable {
    public final PreloadMediaSource source;
    public final int kind;

    public PreloadSourceTask(PreloadMediaSource preloadMediaSource, int i) {
        this.kind = i;
        this.source = preloadMediaSource;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PreloadMediaSource preloadMediaSource = this.source;
        // Kinds 0 and 1 each have their own helper, and 2 or any other value runs the third.
        switch (i) {
            case 0:
                PreloadMediaSource.b(preloadMediaSource);
                return;
            case 1:
                PreloadMediaSource.c(preloadMediaSource);
                return;
            default:
                PreloadMediaSource.d(preloadMediaSource);
                return;
        }
    }
}
