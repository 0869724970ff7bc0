/*
 * Adapts a Clock into a call on one of two ExoPlayer.Builder static helpers, using the stored
 * AnalyticsCollector. Mode 0 picks r, and every other mode picks o.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class AnalyticsClockFunction implements Function {
    public final AnalyticsCollector playerAnalyticsCollectorRef;
    public final int mode;

    public AnalyticsClockFunction(AnalyticsCollector analyticsCollector, int mode) {
        this.mode = mode;
        this.playerAnalyticsCollectorRef = analyticsCollector;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return ExoPlayer.Builder.r(playerAnalyticsCollectorRef, (Clock) obj);
            default:
                return ExoPlayer.Builder.o(playerAnalyticsCollectorRef, (Clock) obj);
        }
    }
}
