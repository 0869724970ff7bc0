/*
 * Runs two event-store writes as one critical section for the data transport uploader: first H0
 * with the captured events, then e1 with a time value and the transport context.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long delayMillis;

    public UploadTask(Uploader uploader, Iterable iterable, TransportContext context, long l) {
        this.uploader = uploader;
        this.events = iterable;
        this.transportContext = context;
        this.delayMillis = l;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = this.uploader;
        EventStore eventStore = uploader.eventStore;
        eventStore.H0(events);
        // The time passed is uploader.g.getTime() plus delayMillis; a reading of 1000 with a 30000
        // delay gives 31000.
        eventStore.e1(uploader.g.getTime() + delayMillis, transportContext);
        // execute returns null as its result, so callers get nothing back.
        return null;
    }
}
