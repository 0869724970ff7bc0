/*
 * Runnable that queues a new task on the captured executor when it runs. The new task carries the
 * same start time, context, CameraX instance, completer and executor, with the attempt number
 * raised by one.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraInitRetryTask implements Runnable {
    public final CameraX camera;
    public final Executor executor;
    /**
     * Passed on unchanged at every hop, so all attempts in one chain share the same start time.
     */
    public final long startTime;
    public final int attempt;
    public final Context context;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraInitRetryTask(int i, long l, Context context, CameraX camera, CallbackToFutureAdapter.Completer completer, Executor executor) {
        this.camera = camera;
        this.executor = executor;
        this.startTime = l;
        this.attempt = i;
        this.context = context;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Object lock = CameraX.s;
        // Schedules the next attempt on the same executor.
        executor.execute(new androidx.camera.core.b(attempt + 1, startTime, context, camera, completer, executor));
    }
}
