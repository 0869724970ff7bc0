/*
 * A Runnable that, on run, hands a DrmSession, an OfflineLicenseHelper and a Guava SettableFuture
 * to one of three static OfflineLicenseHelper methods: e for selector 0, a for 1, and c for
 * anything else. The future is only passed along; run itself never sets it.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

import com.google.common.util.concurrent.SettableFuture;

public final class OfflineLicenseTask implements Runnable {
    public final DrmSession session;
    public final OfflineLicenseHelper helper;
    public final SettableFuture future;
    public final int selector;

    /**
     * The three-argument form always means selector 1. Its parameter order differs from the other
     * constructor's, but run reads the fields, so the call order stays session, helper, future.
     */
    public OfflineLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.selector = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.future = settableFuture;
    }

    public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int i) {
        this.selector = i;
        this.helper = offlineLicenseHelper;
        this.future = settableFuture;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        DrmSession drmSession = this.session;
        SettableFuture settableFuture = this.future;
        OfflineLicenseHelper offlineLicenseHelper = this.helper;
        switch (this.selector) {
            case 0:
                OfflineLicenseHelper.e(drmSession, offlineLicenseHelper, settableFuture);
                return;
            case 1:
                OfflineLicenseHelper.a(drmSession, offlineLicenseHelper, settableFuture);
                return;
            default:
                OfflineLicenseHelper.c(drmSession, offlineLicenseHelper, settableFuture);
                return;
        }
    }
}
