/*
 * Wraps one of two static BasePreloadManager calls as a Runnable, using the manager, media source
 * and predicate captured at construction. Variant 0 selects one call and every other value selects
 * the second. The fields are final and read on each run, so the same task can be posted again with
 * identical arguments.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

import com.google.common.base.Predicate;

public final class PreloadManagerTask implements Runnable {
    public final int variant;
    public final BasePreloadManager manager;
    public final MediaSource source;
    public final Predicate predicate;

    /**
     * variant comes last, and every value other than 0 is handled the same way.
     */
    public PreloadManagerTask(BasePreloadManager basePreloadManager, MediaSource mediaSource, Predicate predicate, int i) {
        this.variant = i;
        this.manager = basePreloadManager;
        this.source = mediaSource;
        this.predicate = predicate;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Predicate predicate = this.predicate;
        MediaSource mediaSource = this.source;
        // All three values are passed straight through; nothing here checks them for null.
        BasePreloadManager basePreloadManager = this.manager;
        switch (i) {
            case 0:
                BasePreloadManager.a(basePreloadManager, mediaSource, predicate);
                return;
            default:
                BasePreloadManager.h(basePreloadManager, mediaSource, predicate);
                return;
        }
    }
}
