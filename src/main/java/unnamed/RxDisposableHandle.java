/*
 * Lets an RxJava Disposable be released through the coroutine DisposableHandle interface; dispose
 * forwards to the wrapped Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.rx3.SchedulerCoroutineDispatcher;

public final class RxDisposableHandle implements DisposableHandle {
    public final Disposable disposable;

    /**
     * The Disposable must be non-null, since dispose calls it directly.
     */
    public RxDisposableHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final void dispose() {
        int i = SchedulerCoroutineDispatcher.W;
        this.disposable.dispose();
    }
}
