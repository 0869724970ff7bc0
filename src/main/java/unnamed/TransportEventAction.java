/*
 * One object serves two unrelated callback interfaces, and both share the same three stored
 * values. As a ListenerSet event, it passes the stored EventTime, the argument and millis to
 * DefaultAnalyticsCollector.r for each listener it is invoked with. As a SynchronizationGuard
 * critical section, it treats target as an Uploader and argument as a TransportContext and hands
 * uploader.c.e1 a time computed from uploader.g.getTime().
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TransportEventAction implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    /**
     * target and argument have different types depending on use: an EventTime and a payload for
     * invoke, or an Uploader and a TransportContext for execute. Calling the other method on an
     * instance fails its casts.
     */
    public final Object target;
    public final Object argument;
    public final long millis;

    public TransportEventAction(Object obj, Object obj2, long j) {
        this.target = obj;
        this.argument = obj2;
        this.millis = j;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.target, this.argument, this.millis, (AnalyticsListener) obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext transportContext = (TransportContext) this.argument;
        // The value passed is getTime() plus millis. For example, getTime() returning 1000 with
        // millis 500 passes 1500, together with the context.
        uploader.c.e1(uploader.g.getTime() + this.millis, transportContext);
        // The critical section yields no result, so null is returned to the guard.
        return null;
    }
}
