/*
 * Packs the arguments of one media event into an object so they can be replayed on each listener
 * later. The kind field picks the branch in invoke: kind 0 holds an event time and two position
 * infos, and any other kind holds load event info and media load data. ListenerSet.Event.invoke
 * forwards the stored values to DefaultAnalyticsCollector. Consumer.accept always forwards them to
 * MediaSourceEventListener.EventDispatcher.c, whatever the kind.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class AnalyticsEventDispatcher3 implements ListenerSet.Event, Consumer {
    /**
     * Selects the branch in invoke. The position constructor sets it to 0, the load constructor
     * takes it from the caller, and accept ignores it.
     */
    public final int kind;
    public final Object origin;
    public final Object firstInfo;
    public final Object secondInfo;
    public final int code;

    public AnalyticsEventDispatcher3(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.kind = 0;
        this.origin = eventTime;
        this.code = reason;
        this.firstInfo = oldPosition;
        this.secondInfo = newPosition;
    }

    /**
     * The cast of source depends on the path. invoke casts origin to AnalyticsListener.EventTime
     * and accept casts it to MediaSourceEventListener.EventDispatcher. Callers using invoke must
     * pass a nonzero kind, because kind 0 makes invoke cast the infos as position infos.
     */
    public AnalyticsEventDispatcher3(Object source, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int code, int kind) {
        this.kind = kind;
        this.origin = source;
        this.firstInfo = loadEventInfo;
        this.secondInfo = mediaLoadData;
        this.code = code;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.origin;
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.firstInfo;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.secondInfo;
                // The reason comes after the constructor's two positions but goes ahead of them in
                // this call, so the argument order differs from the field order.
                DefaultAnalyticsCollector.O(eventTime, this.code, oldPosition, newPosition, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.origin, (LoadEventInfo) this.firstInfo, (MediaLoadData) this.secondInfo, this.code, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.origin, (LoadEventInfo) this.firstInfo, (MediaLoadData) this.secondInfo, this.code, (MediaSourceEventListener) listener);
    }
}
