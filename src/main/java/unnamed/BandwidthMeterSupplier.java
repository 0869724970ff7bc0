/*
 * Each call to get() hands the same captured BandwidthMeter to a static builder helper that mode
 * selects.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

// Supplies a fixed BandwidthMeter to a player or preload manager builder
public final class BandwidthMeterSupplier implements Supplier {
    public final int mode;
    public final BandwidthMeter meter;

    public BandwidthMeterSupplier(BandwidthMeter meter, int mode) {
        this.mode = mode;
        this.meter = meter;
    }

    @Override
    public Object get() {
        // Mode 0 goes through DefaultPreloadManager.Builder; mode 1 and every other mode go
        // through two different ExoPlayer.Builder helpers.
        switch (mode) {
            case 0:
                return DefaultPreloadManager.Builder.b(meter);
            case 1:
                return ExoPlayer.Builder.t(meter);
            default:
                return ExoPlayer.Builder.i(meter);
        }
    }
}
