/*
 * Forwards LiveData changes to one of two targets picked by type. For type 0 the target is a
 * CameraX LiveDataObservable and the value a Result. Its map b is copied under its own lock, then
 * each entry's Executor receives a MultiTaskRunnable wrapping that entry and the result. Any other
 * type passes the value straight to a ScreenEventHandler.
 */
package unnamed;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveDataObservable.Result result;
        HashMap map;
        switch (this.type) {
            case 0:
                LiveDataObservable liveDataObservable = (LiveDataObservable) this.target;
                result = (LiveDataObservable.Result) obj;
                // The copy is taken under the lock and iterated outside it, so no lock is held
                // while executors run and entries changed meanwhile do not disturb this delivery.
                synchronized (liveDataObservable.b) {
                    map = new HashMap(liveDataObservable.b);
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((Executor) entry.getValue()).execute(new MultiTaskRunnable(entry, result, 0));
                }
                break;
            default:
                ((ScreenEventHandler) this.target).invoke(obj);
                break;
        }
    }
}
