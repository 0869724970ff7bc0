/*
 * Packages one analytics callback as a ListenerSet event. The constructor captures an event time,
 * a metadata snapshot and a selector, and invoke later passes them to one of two static
 * DefaultAnalyticsCollector helpers, together with each listener the set delivers to.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsListenerEvent2 implements ListenerSet.Event {
    public final MediaMetadata mediaMetadata;
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public AnalyticsListenerEvent2(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object listener) {
        int i = this.kind;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        MediaMetadata mediaMetadata = this.mediaMetadata;
        // Kind 0 picks the first helper, and every other value, not only 1, falls through to the
        // second.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.B(eventTime, mediaMetadata, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.o(eventTime, mediaMetadata, (AnalyticsListener) listener);
                return;
        }
    }
}
