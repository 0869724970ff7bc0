/*
 * Forwards network-type change notifications from NetworkTypeObserver to one bandwidth meter, with
 * the meter class chosen by the kind fixed at construction.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final int kind;
    public final Object bandwidthMeter;

    public BandwidthNetworkListener(Object obj, int i) {
        this.kind = i;
        this.bandwidthMeter = obj;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        int currentKind = this.kind;
        Object obj = this.bandwidthMeter;
        // Kind 0 casts the stored meter to DefaultBandwidthMeter and any other kind casts it to
        // ExperimentalBandwidthMeter, so a mismatched object throws ClassCastException on the
        // first callback.
        switch (currentKind) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) obj, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) obj, i);
                return;
        }
    }
}
