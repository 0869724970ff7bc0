/*
 * Event that a media3 ListenerSet sends to each registered listener. Each call casts the listener
 * to AnalyticsListener. It then hands it, with the event time and long value fixed at
 * construction, to one DefaultAnalyticsCollector method chosen by mode: 0 to V, 1 to k0, 2 to j,
 * anything else to h.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventTimeNotifier implements ListenerSet.Event {
    public final int mode;
    public final AnalyticsListener.EventTime eventTime;
    public final long elapsedMs;

    public EventTimeNotifier(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.mode = i;
        this.eventTime = eventTime;
        this.elapsedMs = j;
    }

    /**
     * The same instance is invoked once per listener, so every listener receives identical
     * eventTime and elapsedMs values.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DefaultAnalyticsCollector.V(this.eventTime, this.elapsedMs, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.eventTime, this.elapsedMs, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, this.elapsedMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.elapsedMs, (AnalyticsListener) obj);
                return;
        }
    }
}
