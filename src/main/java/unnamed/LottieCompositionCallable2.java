/*
 * Loads a Lottie composition from a URL when run as a Callable, usually on a background thread.
 * Variant 0 gets or creates the fetcher shared in L.g, fetches from the URL, and stores a
 * successful composition in LottieCompositionCache under the cache key. Any other variant hands
 * the same context, URL and key to LottieCompositionFactory.b. Either way the result is returned
 * to the caller.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.LottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkFetcher;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieCompositionCallable2 implements Callable {
    public final Context context;
    public final String url;
    public final String cacheKey;
    public final int variant;

    public LottieCompositionCallable2(Context context, String str, String str2, int i) {
        this.variant = i;
        this.context = context;
        this.url = str;
        this.cacheKey = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                String str = this.url;
                String str2 = this.cacheKey;
                HashMap hashMap = LottieCompositionFactory.a;
                // lazily create the shared network fetcher
                NetworkFetcher networkFetcher = L.g;
                if (networkFetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        // Reads the field again inside the lock, so two threads that both saw null
                        // end up sharing one fetcher.
                        networkFetcher = L.g;
                        if (networkFetcher == null) {
                            // A fetcher already set in L.e is used when present; otherwise a
                            // DefaultLottieNetworkFetcher is built.
                            LottieNetworkFetcher lottieNetworkFetcher = L.e;
                            if (lottieNetworkFetcher == null) {
                                lottieNetworkFetcher = new DefaultLottieNetworkFetcher();
                            }
                            networkFetcher = new NetworkFetcher(L.c(context), lottieNetworkFetcher);
                            L.g = networkFetcher;
                        }
                    }
                }
                LottieResult a = networkFetcher.a(context, str, str2);
                // The cache is written only when there is a key and the fetch produced a value; a
                // failed result is returned without touching the cache.
                if (str2 != null && a.getValue() != null) {
                    LottieCompositionCache.getInstance().a.d(str2, (LottieComposition) a.getValue());
                }
                return a;
            default:
                return LottieCompositionFactory.b(this.context, this.url, this.cacheKey);
        }
    }
}
