/*
 * One class serves two callbacks, with target holding a Camera2CameraControlImpl or a Clock
 * depending on the constructor. As a CallbackToFutureAdapter resolver, e passes a
 * CaptureCompletionListener carrying updateId and the completer to the camera control's m method,
 * then returns a tag string. As a sample-eviction function, shouldEvictSample hands updateId, the
 * clock and the deque to SlidingWeightedAverageBandwidthStatistic.a.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;

import java.util.Deque;

public final class SessionUpdateWaiter implements CallbackToFutureAdapter.Resolver, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long updateId;
    public final Object target;

    public SessionUpdateWaiter(Camera2CameraControlImpl impl, long updateId) {
        target = impl;
        this.updateId = updateId;
    }

    @Override
    public Object e(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl impl = (Camera2CameraControlImpl)this.target;
        int n = Camera2CameraControlImpl.C;
        long capturedId;
        impl.m(new CaptureCompletionListener(capturedId = this.updateId, completer));
        // The returned string serves as the resolver's debug tag; for updateId 7 it is
        // "waitForSessionUpdateId:7".
        return "waitForSessionUpdateId:" + capturedId;
    }

    @Override
    public boolean shouldEvictSample(Deque deque) {
        // This cast succeeds only on an instance built with the Clock constructor. On one built
        // with the camera constructor it throws ClassCastException.
        Clock clock = (Clock)this.target;
        return SlidingWeightedAverageBandwidthStatistic.a(this.updateId, clock, deque);
    }

    public SessionUpdateWaiter(long updateId, Clock clock) {
        this.updateId = updateId;
        this.target = clock;
    }
}
