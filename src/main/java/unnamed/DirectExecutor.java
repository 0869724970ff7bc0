/*
 * Runs each submitted task in the way its kind selects. Kinds 0 and 1 hand the task to the
 * ArchTaskExecutor singleton, kind 3 hands it to PlaybackVideoGraphWrapper, and every other kind
 * runs it at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int kind;

    public DirectExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ArchTaskExecutor.getInstance().d(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().a(runnable);
                return;
            // Kind 2 and every value outside 0, 1 and 3 run the task synchronously, so it finishes
            // before execute returns.
            case 2:
                runnable.run();
                return;
            case 3:
                PlaybackVideoGraphWrapper.a(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
