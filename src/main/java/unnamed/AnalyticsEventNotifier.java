/*
 * Wraps an event time, an exception and an int code so that a Media3 ListenerSet can send one
 * error-carrying event to each AnalyticsListener it holds. invoke() uses the code to pick one of
 * four static DefaultAnalyticsCollector methods, and hands that method the stored time, the stored
 * exception and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventNotifier implements ListenerSet.Event {
    // Selects which collector callback invoke() forwards to.
    public final int eventKind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception error;

    /**
     * The int code is the last constructor argument, even though it is the first field.
     */
    public AnalyticsEventNotifier(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
        this.eventKind = i;
        this.eventTime = eventTime;
        this.error = exc;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Codes 0, 1 and 2 each have their own target. Any other value, negatives included, goes
        // to the default branch.
        switch (this.eventKind) {
            case 0:
                // The ListenerSet must hold AnalyticsListener instances; any other type throws
                // ClassCastException at this cast.
                DefaultAnalyticsCollector.C(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.d0(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            case 2:
                DefaultAnalyticsCollector.p0(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.b(this.eventTime, this.error, (AnalyticsListener) obj);
                break;
        }
    }
}
