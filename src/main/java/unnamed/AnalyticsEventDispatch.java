/*
 * Adapter that lets a media3 ListenerSet deliver one analytics event. It captures an event time,
 * an index and a selector. When the set calls invoke for a registered listener, it casts that
 * listener to AnalyticsListener and hands all three values to one static helper on
 * DefaultAnalyticsCollector. All fields are final and invoke changes nothing, so the same instance
 * can be invoked once for each listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    /**
     * Passed unchanged to whichever helper the selector picks; its meaning lies with that helper.
     */
    public final int index;
    // Selects which analytics event is forwarded to the listener.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, int index, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Kinds 0 to 5 each map to their own helper, and any other value, including negatives,
        // goes to the default helper. The cast throws ClassCastException if the listener is not an
        // AnalyticsListener.
        switch (this.kind) {
            case 0: {
                int index = this.index;
                DefaultAnalyticsCollector.E(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            case 1: {
                int index = this.index;
                DefaultAnalyticsCollector.J(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            case 2: {
                int index = this.index;
                DefaultAnalyticsCollector.h0(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            case 3: {
                int index = this.index;
                DefaultAnalyticsCollector.s(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            case 4: {
                int index = this.index;
                DefaultAnalyticsCollector.e(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            case 5: {
                int index = this.index;
                DefaultAnalyticsCollector.T(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
            default: {
                int index = this.index;
                DefaultAnalyticsCollector.r0(this.eventTime, index, (AnalyticsListener) listener);
                return;
            }
        }
    }
}
