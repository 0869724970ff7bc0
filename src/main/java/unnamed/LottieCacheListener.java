/*
 * Lottie result callback that clears one entry from LottieCompositionFactory's static HashMap
 * under the captured key and marks the shared AtomicBoolean as finished. It is registered as
 * either the success or the failure listener, picked by classId, and both paths do the same
 * bookkeeping.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LottieCacheListener implements LottieListener {
    public final int classId;
    public final String cacheKey;
    public final AtomicBoolean finished;

    public LottieCacheListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.classId = i;
        this.cacheKey = str;
        this.finished = atomicBoolean;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        switch (this.classId) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                HashMap hashMap = LottieCompositionFactory.a;
                // Removing the key before the size check lets the last callback to finish see an
                // empty map.
                hashMap.remove(this.cacheKey);
                this.finished.set(true);
                // The map may reach size 0 only after the last pending key is removed; only then
                // is k called with true.
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.k(true);
                    return;
                }
                return;
            // The failure branch ignores the Throwable and does the same cleanup, so a failed load
            // also frees its key.
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.a;
                hashMap2.remove(this.cacheKey);
                this.finished.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.k(true);
                    return;
                }
                return;
        }
    }
}
