/*
 * Callable that returns the result of AndroidSchedulers.a() each time it is called.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class AndroidSchedulersCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return AndroidSchedulers.a();
    }
}
