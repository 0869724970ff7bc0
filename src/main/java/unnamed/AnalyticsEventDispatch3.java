/*
 * Carries an event time and its media load data so they can be delivered later to each
 * AnalyticsListener in a ListenerSet. The listener arrives as the only argument to invoke and is
 * cast before use. The variant fixed at construction picks which of two DefaultAnalyticsCollector
 * static methods receives the three values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

final public class AnalyticsEventDispatch3 implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    /**
     * The variant is the last constructor parameter but is stored first. Only 0 is special, so any
     * other value selects the second method.
     */
    public AnalyticsEventDispatch3(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                MediaLoadData mediaLoadData = this.mediaLoadData;
                // An argument that is not an AnalyticsListener fails here with ClassCastException,
                // before any collector method runs.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.I(eventTime, mediaLoadData, analyticsListener);
                return;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                MediaLoadData mediaLoadData2 = this.mediaLoadData;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.q0(eventTime2, mediaLoadData2, analyticsListener2);
                return;
        }
    }
}
