/*
 * Adapts one analytics event to the ListenerSet.Event callback. Each instance holds an EventTime
 * and a variant code. invoke casts the listener to AnalyticsListener and forwards it, with the
 * EventTime, to the static DefaultAnalyticsCollector method that the code selects.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch5 implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatch5(AnalyticsListener.EventTime eventTime, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // Codes 0 to 3 each pick their own method, and every other code, negative ones included,
        // falls through to W.
        switch (this.variant) {
            case 0:
                DefaultAnalyticsCollector.b0(this.eventTime, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.n(this.eventTime, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.f0(this.eventTime, (AnalyticsListener) obj);
                break;
            case 3:
                DefaultAnalyticsCollector.s0(this.eventTime, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.W(this.eventTime, (AnalyticsListener) obj);
                break;
        }
    }
}
