/*
 * A critical section for the datatransport SynchronizationGuard, bound to one TransportContext.
 * Mode 0 returns c.G0(context) from the uploader, and any other mode returns c.Q0(context). The
 * guard decides when execute runs, and this class only holds the uploader, the context and the
 * mode.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int mode;
    public final TransportContext transportContext;
    public final Uploader uploader;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.mode = i;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.mode;
        TransportContext transportContext = this.transportContext;
        Uploader uploader = this.uploader;
        switch (i) {
            case 0:
                return uploader.c.G0(transportContext);
            default:
                return uploader.c.Q0(transportContext);
        }
    }
}
