/*
 * Packs one load event's data so a ListenerSet can deliver it to each AnalyticsListener. The
 * invoke method casts the listener and passes it, with the stored event time, load info and media
 * data, to one of two static DefaultAnalyticsCollector helpers picked by variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class AnalyticsLoadEvent implements ListenerSet.Event {
    // Selects which load event is forwarded to the listener.
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * The variant comes last in the constructor, though it is the first field; all four values are
     * kept as given.
     */
    public AnalyticsLoadEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.variant = i;
        this.eventTime = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only 0 takes the first helper, and every other value, negatives included, takes the
        // second. A listener of another type makes the cast throw ClassCastException.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.t(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.Z(this.eventTime, this.loadEventInfo, this.mediaLoadData, (AnalyticsListener) obj);
                return;
        }
    }
}
