/*
 * Runnable that calls one of two static DashMediaSource methods on a stored source, chosen by
 * kind: 0 runs DashMediaSource.b and any other value runs DashMediaSource.a.
 */
package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class DashMediaSourceRunnable implements Runnable {
    public final int kind;
    public final DashMediaSource source;

    public DashMediaSourceRunnable(DashMediaSource dashMediaSource, int i) {
        this.kind = i;
        this.source = dashMediaSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DashMediaSource.b(this.source);
                return;
            default:
                DashMediaSource.a(this.source);
                return;
        }
    }
}
