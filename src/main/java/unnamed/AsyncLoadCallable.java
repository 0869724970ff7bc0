/*
 * Runs one of seven deferred loading jobs, chosen by branchIndex, on whatever thread calls call(),
 * so a single Callable type can be handed to an executor for several loaders. Each branch casts
 * target and argument to the types it expects. The caller must therefore pair the index with
 * matching objects, or call() throws ClassCastException. Branch 0 wraps another Callable, and
 * branches 1 and 2 go to the media3 bitmap loader. The remaining branches build Lottie
 * compositions from a view, an input stream, a JSON string or a zip stream.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import okio.Okio;
import okio.RealBufferedSource;

public final class AsyncLoadCallable implements Callable {
    public final int branchIndex;
    /**
     * target and argument are untyped so that each branch can reinterpret them; call() shows the
     * type each index expects for both.
     */
    public final Object target;
    public final Object argument;

    public AsyncLoadCallable(final Object target, final Object argument, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        // Any index outside 0 to 5, negatives included, lands in the default branch and treats
        // target as a ZipInputStream.
        switch (this.branchIndex) {
            case 0: {
                final Supplier supplier = (Supplier) this.target;
                final Callable callable = (Callable) this.argument;
                final Thread currentThread = Thread.currentThread();
                final String name = currentThread.getName();
                // The supplier's value must be a String. The boolean returned by Callables.a
                // decides whether the finally block calls it again with the name saved just above.
                final boolean renamed = Callables.a((String) supplier.get(), currentThread);
                try {
                    return callable.call();
                } finally {
                    // This runs whether callable.call() returns or throws, so the saved name is
                    // passed back in both cases.
                    if (renamed) {
                        Callables.a(name, currentThread);
                    }
                }
            }
            case 1: {
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.target, (byte[]) this.argument);
            }
            case 2: {
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.target, (Uri) this.argument);
            }
            case 3: {
                final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                final String s = (String) this.argument;
                final LottieDefaultsHolder defaultsHolder = LottieAnimationView.v0;
                final String str = null;
                // When k0 is set, the third argument is "asset_" plus the asset name, so
                // "intro.json" becomes "asset_intro.json". Otherwise the third argument is null.
                if (lottieAnimationView.k0) {
                    final Context context = lottieAnimationView.getContext();
                    final HashMap factoryCache = LottieCompositionFactory.a;
                    final StringBuilder sb = new StringBuilder("asset_");
                    sb.append(s);
                    return LottieCompositionFactory.b(context, s, sb.toString());
                }
                final Context context2 = lottieAnimationView.getContext();
                return LottieCompositionFactory.b(context2, s, str);
            }
            case 4: {
                return LottieCompositionFactory.d((InputStream) this.target, (String) this.argument);
            }
            case 5: {
                final String s2 = (String) this.target;
                final String s3 = (String) this.argument;
                final HashMap factoryCache = LottieCompositionFactory.a;
                // Turns the JSON text into bytes with String.getBytes() and wraps them in an Okio
                // buffered source and a Lottie JsonReader. The second string and true are passed
                // along with it.
                return LottieCompositionFactory.e(JsonReader.of(new RealBufferedSource(Okio.source(new ByteArrayInputStream(s2.getBytes())))), s3, true);
            }
            default: {
                // The first argument is null here; the zip stream comes from target and the string
                // from argument.
                return LottieCompositionFactory.h(null, (ZipInputStream) this.target, (String) this.argument);
            }
        }
    }
}
