/*
 * Carries one analytics event to each listener of a media3 ListenerSet. The constructor captures
 * an event time, a label and two long values. invoke is called with one AnalyticsListener at a
 * time and hands the captured values plus that listener to a0 for variant 0, or to d for any other
 * variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch2 implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final String label;
    public final long primaryValue;
    public final long secondaryValue;

    /**
     * Argument order is event time, label, primary, secondary, then variant; the two longs keep
     * that order in both calls.
     */
    public AnalyticsEventDispatch2(AnalyticsListener.EventTime eventTime, String str, long j, long j2, int i) {
        this.variant = i;
        this.eventTime = eventTime;
        this.label = str;
        this.primaryValue = j;
        this.secondaryValue = j2;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.variant;
        long j = this.secondaryValue;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        long j2 = this.primaryValue;
        String str = this.label;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.a0(eventTime, str, j2, j, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.d(eventTime, str, j2, j, analyticsListener);
                return;
        }
    }
}
