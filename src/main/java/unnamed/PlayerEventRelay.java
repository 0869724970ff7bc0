/*
 * One event object serving two roles. ListenerSet calls invoke once per listener, and invoke picks
 * its static target by mode. A synchronization guard runs execute, which ignores mode and reads
 * first and second as an Uploader and a TransportContext.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// mode 0: analytics listener event (DefaultAnalyticsCollector.m0)
// mode 1: player listener event with two position infos (SimpleBasePlayer.C)
// execute(): reschedules an upload for the next attempt
public final class PlayerEventRelay implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final int mode;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Always sets mode 1, so invoke sends the two PositionInfos and the index to each
     * Player.Listener.
     */
    public PlayerEventRelay(Player.PositionInfo first, Player.PositionInfo second, int index) {
        this.mode = 1;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object execute() {
        ((Uploader) first).d.b((TransportContext) second, index + 1);
        return null;
    }

    @Override
    public void invoke(Object receiver) {
        if (mode == 0) {
            DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) first,
                (MediaItem) second, index, (AnalyticsListener) receiver);
        } else {
            SimpleBasePlayer.C(index,
                (Player.PositionInfo) first,
                (Player.PositionInfo) second,
                (Player.Listener) receiver);
        }
    }

    /**
     * Here the caller picks mode and must supply first and second as the types that invoke or
     * execute will cast them to.
     */
    public PlayerEventRelay(Object first, Object second, int index, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.index = index;
    }
}
