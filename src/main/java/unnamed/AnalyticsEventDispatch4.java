/*
 * Wraps one analytics event, its event time, format and decoder reuse evaluation, as a
 * ListenerSet.Event so a listener set can deliver it to each registered listener in turn. invoke
 * casts the listener to AnalyticsListener and passes it with the stored values to
 * DefaultAnalyticsCollector.x when kind is 0, or to DefaultAnalyticsCollector.l for any other
 * kind.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch4 implements ListenerSet.Event {
    /**
     * Fixed at construction; 0 selects x, and every other value, negatives included, selects l.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventDispatch4(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = decoderReuseEvaluation;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DecoderReuseEvaluation decoderReuseEvaluation = this.evaluation;
                // A listener that is not an AnalyticsListener throws ClassCastException here,
                // before any helper is called.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.x(eventTime, format, decoderReuseEvaluation, analyticsListener);
                return;
            default:
                DecoderReuseEvaluation decoderReuseEvaluation2 = this.evaluation;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.l(eventTime, format, decoderReuseEvaluation2, analyticsListener2);
                return;
        }
    }
}
