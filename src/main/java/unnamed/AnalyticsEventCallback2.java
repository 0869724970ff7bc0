/*
 * Carries an analytics event time, an int and a boolean to each AnalyticsListener that a
 * ListenerSet notifies. It forwards them to one of three static DefaultAnalyticsCollector methods
 * chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventCallback2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int index;
    public final int kind;

    /**
     * This three-argument form always sets kind 1, so it routes to i0.
     */
    public AnalyticsEventCallback2(AnalyticsListener.EventTime eventTime, int i, boolean z) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.index = i;
        this.flag = z;
    }

    /**
     * Kind is given explicitly: 0 routes to n0, 1 to i0, and any other value to G.
     */
    public AnalyticsEventCallback2(AnalyticsListener.EventTime eventTime, int i, int i2, boolean z) {
        this.kind = i2;
        this.eventTime = eventTime;
        this.flag = z;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener argument is cast without a check, so an object that is not an
        // AnalyticsListener throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.n0(this.eventTime, this.index, this.flag, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.i0(this.eventTime, this.index, this.flag, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.G(this.eventTime, this.index, this.flag, (AnalyticsListener) obj);
                return;
        }
    }
}
