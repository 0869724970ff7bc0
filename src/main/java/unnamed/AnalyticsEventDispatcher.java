/*
 * Holds an event time, an int, two longs and a variant selector, and when a ListenerSet delivers
 * the event to one listener, it forwards the four stored values and that listener to one of two
 * static DefaultAnalyticsCollector methods.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int durationMs;
    public final AnalyticsListener.EventTime eventTime;
    public final long windowIndex;
    public final long elapsedMs;
    public final int variant;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int i, long j, long j2, int i3) {
        this.variant = i3;
        this.eventTime = eventTime;
        this.durationMs = i;
        this.windowIndex = j;
        this.elapsedMs = j2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Variant 0 goes to c, and every other value, including negatives, goes to g0. Both calls
        // get the stored values in the same order.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.c(this.eventTime, this.durationMs, this.windowIndex, this.elapsedMs, (AnalyticsListener) obj);
                break;

            default:
                DefaultAnalyticsCollector.g0(this.eventTime, this.durationMs, this.windowIndex, this.elapsedMs, (AnalyticsListener) obj);
                break;
        }
    }
}
