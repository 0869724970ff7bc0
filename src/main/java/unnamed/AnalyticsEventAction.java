/*
 * Carries one EventTime and DecoderCounters pair into a ListenerSet event, so the same captured
 * data reaches each listener the set delivers it to. invoke picks one of four static
 * DefaultAnalyticsCollector methods by variant and passes it the pair and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventAction implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;

    /**
     * The selector comes last: new AnalyticsEventAction(t, c, 2) routes to
     * DefaultAnalyticsCollector.k.
     */
    public AnalyticsEventAction(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.variant = i;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.variant;
        DecoderCounters decoderCounters = this.decoderCounters;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Only 0, 1 and 2 have their own targets; 3, -1 or any other value falls to i. An object
        // that is not an AnalyticsListener throws ClassCastException at the cast.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.v(eventTime, decoderCounters, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.Y(eventTime, decoderCounters, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.k(eventTime, decoderCounters, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.i(eventTime, decoderCounters, (AnalyticsListener) obj);
                return;
        }
    }
}
