/*
 * Packages an event time and a boolean so a Media3 ListenerSet can deliver them to each registered
 * AnalyticsListener. The variant chosen at construction picks which of four static
 * DefaultAnalyticsCollector helpers receives the three values.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventCallback implements ListenerSet.Event {
    // Selects which collector callback is forwarded to the listener
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    /**
     * The one flag, forwarded unchanged to whichever helper the variant selects.
     */
    public final boolean value;

    public AnalyticsEventCallback(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.variant = i;
        this.eventTime = eventTime;
        this.value = z;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.variant;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        boolean z = this.value;
        // ListenerSet invokes the event once per listener, so this body runs repeatedly with the
        // same captured time and flag.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.F(eventTime, z, analyticsListener);
                break;
            case 1:
                DefaultAnalyticsCollector.M(eventTime, z, analyticsListener);
                break;
            case 2:
                DefaultAnalyticsCollector.t0(eventTime, z, analyticsListener);
                break;
            // Any variant other than 0, 1 or 2 lands here.
            default:
                DefaultAnalyticsCollector.U(eventTime, z, analyticsListener);
                break;
        }
    }
}
