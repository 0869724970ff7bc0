/*
 * A Media3 ListenerSet event that notifies a PreloadManagerListener about one MediaSourceHolder.
 * The event keeps only the holder and the kind, and ListenerSet supplies each listener in turn.
 * Kind 0 routes to BasePreloadManager.f, and any other kind routes to BasePreloadManager.d.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadListenerEvent implements ListenerSet.Event {
    public final int kind;
    public final BasePreloadManager.MediaSourceHolder holder;

    public PreloadListenerEvent(BasePreloadManager.MediaSourceHolder mediaSourceHolder, int i) {
        this.kind = i;
        this.holder = mediaSourceHolder;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        int i = this.kind;
        BasePreloadManager.MediaSourceHolder mediaSourceHolder = this.holder;
        // Every listener in the set must be a PreloadManagerListener, or this cast throws
        // ClassCastException when the event is delivered.
        PreloadManagerListener preloadManagerListener = (PreloadManagerListener) listener;
        switch (i) {
            case 0:
                BasePreloadManager.f(mediaSourceHolder, preloadManagerListener);
                return;
            default:
                BasePreloadManager.d(mediaSourceHolder, preloadManagerListener);
                return;
        }
    }
}
