/*
 * Carries one analytics event's time and audio track configuration so a ListenerSet can deliver it
 * to each AnalyticsListener through invoke. The stored kind chooses which of two static
 * DefaultAnalyticsCollector helpers receives the time, the configuration and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;

    public final AudioSink.AudioTrackConfig audioConfig;

    /**
     * Only 0 selects K; every other value, negative or large, selects X.
     */
    public final int kind;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioConfig, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.audioConfig = audioConfig;
    }

    @Override
    public final void invoke(Object arg) {
        int kind = this.kind;
        AudioSink.AudioTrackConfig audioConfig = this.audioConfig;
        AnalyticsListener analyticsListener = (AnalyticsListener) arg;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.K(this.eventTime, audioConfig, analyticsListener);
                break;
            default:
                DefaultAnalyticsCollector.X(this.eventTime, audioConfig, analyticsListener);
                break;
        }
    }
}
