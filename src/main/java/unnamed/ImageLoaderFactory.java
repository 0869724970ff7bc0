/*
 * Supplies Coil's singleton image loader in one of two ways, picked by the mode given to the
 * constructor.
 */
package unnamed;

import android.content.Context;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.SingletonImageLoaderKt;

import com.selretix.chanjing.app.basic.App;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public final class ImageLoaderFactory implements SingletonImageLoader.Factory {
    public final int mode;

    public ImageLoaderFactory(int mode) {
        this.mode = mode;
    }

    @Override // coil3.SingletonImageLoader.Factory
    public final ImageLoader a(Context context) {
        // Mode 0 ignores the context and returns whatever KoinJavaComponent.get gives for
        // ImageLoader.class, cast to ImageLoader.
        switch (mode) {
            case 0:
                App.Companion companion = App.companion;
                return (ImageLoader) KoinJavaComponent.get(ImageLoader.class);
            default:
                // Any mode other than 0 builds a new loader from the given context on every call.
                // Before building, it stores Unit under the SingletonImageLoaderKt.b extras key,
                // and the builder's defaults cover everything else.
                ImageLoader.Builder builder = new ImageLoader.Builder(context);
                builder.getExtras().b(SingletonImageLoaderKt.b, Unit.INSTANCE);
                return builder.a();
        }
    }
}
