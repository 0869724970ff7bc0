/*
 * Guava Function that binds a fade's start time, duration and FadeProvider. For each Pair given to
 * apply, it hands these values and the pair to DefaultGainProvider.Builder.a and returns that
 * result.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.audio.DefaultGainProvider;

import com.google.common.base.Function;

public final class FadeGainApplier implements Function {
    public final DefaultGainProvider.FadeProvider fadeProvider;
    public final long durationUs;
    public final long startTimeUs;

    public FadeGainApplier(long startTimeUs, long durationUs, DefaultGainProvider.FadeProvider fadeProvider) {
        this.startTimeUs = startTimeUs;
        this.fadeProvider = fadeProvider;
        this.durationUs = durationUs;
    }

    @Override
    public final Object apply(Object obj) {
        // Arguments go in the order start time, provider, duration, then the pair, which differs
        // from the constructor's order.
        return DefaultGainProvider.Builder.a(this.startTimeUs, this.fadeProvider, this.durationUs, (Pair) obj);
    }
}
