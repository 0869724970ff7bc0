/*
 * Packages an analytics event time and a string so that a listener set can later deliver them to
 * each registered analytics listener. The caseIndex fixed at construction chooses which of two
 * DefaultAnalyticsCollector static methods receives them: 0 chooses one, and any other value
 * chooses the other.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsListenerEvent implements ListenerSet.Event {
    /**
     * Any value other than 0 takes the default branch, so 1, 2 and -1 all behave the same.
     */
    public final int caseIndex;
    public final String text;
    public final AnalyticsListener.EventTime time;

    public AnalyticsListenerEvent(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.caseIndex = i;
        this.time = eventTime;
        this.text = str;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                String str = this.text;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.m(this.time, str, analyticsListener);
                return;
            }
            default: {
                String str = this.text;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.o0(this.time, str, analyticsListener);
                return;
            }
        }
    }
}
