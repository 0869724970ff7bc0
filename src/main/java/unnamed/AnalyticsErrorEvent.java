/*
 * Packages an analytics event time and a playback error so a listener set can deliver them later:
 * invoke casts each listener to AnalyticsListener and passes all three to a static
 * DefaultAnalyticsCollector method chosen by kind.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsErrorEvent implements ListenerSet.Event {
    // Selects which collector callback is dispatched
    public final int kind;
    public final PlaybackException error;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 goes to S and every other kind to f; a listener that is not an
                // AnalyticsListener fails the cast with a ClassCastException.
                DefaultAnalyticsCollector.S(
                        this.eventTime, this.error, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.f(
                        this.eventTime, this.error, (AnalyticsListener) obj);
                break;
        }
    }
}
