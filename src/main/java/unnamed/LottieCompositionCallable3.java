/*
 * Loads a Lottie composition from a raw resource as a Callable, so the work can be run by an
 * executor. Call picks a context and passes it, with the resource id and cache key, to
 * LottieCompositionFactory.g, then returns whatever that produces.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionCallable3 implements Callable {

    public final WeakReference weakReference;

    /**
     * Used when the weakly referenced context is gone.
     */
    public final Context refContext;

    public final int rawRes;

    public final String cacheKey;

    public LottieCompositionCallable3(WeakReference weakReference, Context refContext, int rawRes, String cacheKey) {
        this.weakReference = weakReference;
        this.refContext = refContext;
        this.rawRes = rawRes;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        Object unzipZip;
        HashMap rawResCompositionCache = LottieCompositionFactory.a;
        // The weak reference lets the preferred context be collected; if it has already been
        // cleared, the strongly held refContext is used instead.
        Context cachedContext = (Context)this.weakReference.get();
        if (cachedContext == null) {
            cachedContext = this.refContext;
        }
        unzipZip = LottieCompositionFactory.g(this.rawRes, this.cacheKey, cachedContext);
        return unzipZip;
    }
}
