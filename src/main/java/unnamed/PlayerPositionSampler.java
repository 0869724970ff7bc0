/*
 * Wraps one timeMs value so it can serve both as a media3 player position supplier and as a
 * bandwidth sample eviction rule. Each method forwards that value to a static helper and returns
 * the helper's answer.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class PlayerPositionSampler implements SimpleBasePlayer.PositionSupplier, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    /**
     * Fixed at construction. get and shouldEvictSample read it on every call, and
     * shouldEvictSample also passes the deque it receives to its helper.
     */
    public final long timeMs;

    public PlayerPositionSampler(long timeMs) {
        this.timeMs = timeMs;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public long get() {
        return SimpleBasePlayer.PositionSupplier.a(this.timeMs);
    }

    @Override // androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction
    public boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(this.timeMs, deque);
    }
}
