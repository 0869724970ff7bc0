/*
 * Packages a PreloadException as a ListenerSet event, so the same stored error can be delivered to
 * preload listeners one at a time.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final PreloadException error;


    public PreloadErrorEvent(PreloadException preloadException, int n) {
        super();
        this.kind = n;
        this.error = preloadException;
    }

    @Override
    public final void invoke(Object object) {
        int kind = this.kind;
        PreloadException preloadException = this.error;
        // The listener is cast to PreloadManagerListener, so the set must hold only that type.
        // Kind 0 hands the error and listener to BasePreloadManager.b, and any other kind to
        // BasePreloadManager.g.
        PreloadManagerListener listener = (PreloadManagerListener)object;
        switch (kind) {
            case 0: {
                BasePreloadManager.b(preloadException, listener);
                break;
            }
            default: {
                BasePreloadManager.g(preloadException, listener);
            }
        }
    }
}
