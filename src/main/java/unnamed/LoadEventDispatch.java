/*
 * Holds the arguments of one load event so a single object can be delivered either to a
 * MediaSourceEventListener through Consumer.accept or to an AnalyticsListener through
 * ListenerSet.Event.invoke. Each path passes the same stored fields, plus the listener it
 * receives, to a static helper.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class LoadEventDispatch implements ListenerSet.Event, Consumer {
    /**
     * Typed as Object because accept casts it to MediaSourceEventListener.EventDispatcher while
     * invoke casts it to AnalyticsListener.EventTime; an instance built for one path throws
     * ClassCastException if used through the other.
     */
    public final Object source;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadEventDispatch(Object obj, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.source = obj;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.source, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled, (MediaSourceEventListener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.source, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled, (AnalyticsListener) obj);
    }
}
