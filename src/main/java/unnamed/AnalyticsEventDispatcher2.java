/*
 * Wraps one analytics notification as a media3 ListenerSet.Event so it can be delivered to each
 * AnalyticsListener. The event carries an EventTime, an int and a long. Which constructor builds
 * the object fixes kind, and kind decides which DefaultAnalyticsCollector callback gets those
 * values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event {
    // Selects which collector callback is forwarded.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;

    /**
     * Parameter order (int, long) selects kind 0; the other constructor takes (long, int) and
     * selects kind 1. The same three values therefore reach a different callback depending only on
     * which constructor is called.
     */
    public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, int i, long j) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.intValue = i;
        this.longValue = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Called once per registered listener, with that listener as obj. Both branches pass
        // eventTime, the int and the long in that same order, followed by the listener.
        switch (this.kind) {
            case 0: {
                long j = this.longValue;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.u(this.eventTime, this.intValue, j, analyticsListener);
                return;
            }
            // Only reachable through the (long, int) constructor, because kind is never set from
            // outside.
            default: {
                int i2 = this.intValue;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.Q(this.eventTime, i2, this.longValue, analyticsListener2);
                return;
            }
        }
    }

    public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.longValue = j;
        this.intValue = i;
    }
}
