/*
 * Drives recomputation of a RoomTrackingLiveData through one Runnable type with two roles chosen
 * by kind. Kind 0 registers a weak observer on the database's invalidation tracker once per data
 * object. It then runs the callable d while the flag f can be cleared and posts the last result.
 * Kind 1 sets f and, when observers are active, submits the data's runnable i to its query
 * executor. All coordination between threads goes through compare-and-set on the AtomicBooleans f,
 * g and h held by the data.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataRefreshRunnable implements Runnable {
    public final int kind;
    public final RoomTrackingLiveData data;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicBoolean atomicBoolean = this.data.f;
                AtomicBoolean atomicBoolean2 = this.data.g;
                // Register the invalidation observer only once.
                if (this.data.h.compareAndSet(false, true)) {
                    InvalidationTracker invalidationTracker = this.data.a.getInvalidationTracker();
                    RoomTrackingLiveData$observer$1 observer = this.data.e;
                    invalidationTracker.a(new InvalidationTracker.WeakObserver(invalidationTracker, observer));
                }
                boolean computed;
                do {
                    // Only the thread that flips g from false to true computes. A thread that
                    // loses this race ends with computed false instead of waiting.
                    if (atomicBoolean2.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            computed = false;
                            // Each pass clears f before calling d, so f being set during the call
                            // causes exactly one more pass. For example, if f is set twice during
                            // one computation, d runs twice in total and only the second result is
                            // posted.
                            while (atomicBoolean.compareAndSet(true, false)) {
                                try {
                                    value = this.data.d.call();
                                    computed = true;
                                } catch (Exception e) {
                                    // Any Exception from the callable is rethrown wrapped, which
                                    // ends the run without posting. The finally below still
                                    // releases g.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                this.data.postValue(value);
                            }
                        } finally {
                            // Releasing g in finally keeps a failed computation from blocking
                            // every later run.
                            atomicBoolean2.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && atomicBoolean.get());
                return;
            default:
                boolean hasActiveObservers = this.data.hasActiveObservers();
                // compareAndSet runs first, so f is set even with no active observers, and the
                // next kind 0 run recomputes. Only the call that flips f from false submits i, so
                // repeated calls before a recompute schedule at most one task.
                if (this.data.f.compareAndSet(false, true) && hasActiveObservers) {
                    this.data.getQueryExecutor().execute(this.data.i);
                    return;
                }
                return;
        }
    }

    public LiveDataRefreshRunnable(RoomTrackingLiveData roomTrackingLiveData, int i) {
        this.kind = i;
        this.data = roomTrackingLiveData;
    }
}
