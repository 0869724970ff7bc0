/*
 * Runs on request to attach or detach an observer on the captured LiveDataObservable. Mode 0
 * removes the stored observer if there is one. Other modes create that observer the first time,
 * store it on the observable and register it with observeForever. Storing it is what lets a later
 * mode-0 run remove the same instance.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;

public final class LiveDataObserveRunnable implements Runnable {
    public final LiveDataObservable observable;
    public final int mode;

    public LiveDataObserveRunnable(LiveDataObservable liveDataObservable, int i) {
        this.mode = i;
        this.observable = liveDataObservable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        LiveDataObservable liveDataObservable = this.observable;
        switch (i) {
            case 0:
                LiveDataObserver liveDataObserver = liveDataObservable.c;
                if (liveDataObserver != null) {
                    liveDataObservable.a_5.removeObserver(liveDataObserver);
                    // If no observer was ever stored, there is nothing to remove and the run does
                    // nothing.
                    break;
                }
                break;
            default:
                LiveDataObserver liveDataObserver2 = liveDataObservable.c;
                // An observer is created only when none is stored yet, so repeated runs reuse one
                // instance rather than registering new ones.
                if (liveDataObserver2 == null) {
                    liveDataObserver2 = new LiveDataObserver(liveDataObservable, 0);
                    liveDataObservable.c = liveDataObserver2;
                }
                liveDataObservable.a_5.observeForever(liveDataObserver2);
                break;
        }
    }
}
