/*
 * Applies one media load event to a MediaSourceEventListener. Each accept passes the captured
 * dispatcher, LoadEventInfo and MediaLoadData, plus the given listener, to EventDispatcher.f when
 * the selector is 0 and to EventDispatcher.g otherwise. The event data are captured once, so
 * applying one instance to several listeners gives each the same info and data.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher;

public final class MediaLoadEventConsumer implements Consumer {
    public final LoadEventInfo info;
    public final EventDispatcher dispatcher;
    public final MediaLoadData data;
    public final int selector;

    public MediaLoadEventConsumer(EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.selector = i;
        this.dispatcher = eventDispatcher;
        this.info = loadEventInfo;
        this.data = mediaLoadData;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a MediaSourceEventListener, or the cast throws before dispatch.
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) obj;
        switch (this.selector) {
            case 0:
                EventDispatcher.f(this.dispatcher, this.info, this.data, mediaSourceEventListener);
                return;
            default:
                EventDispatcher.g(this.dispatcher, this.info, this.data, mediaSourceEventListener);
                return;
        }
    }
}
