/*
 * Callable that, depending on index, hands a Uri or a byte array to a SimpleBitmapLoader function,
 * or returns an AssetFileDescriptor as is.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.media3.session.SimpleBitmapLoader;

import java.util.concurrent.Callable;

// SimpleBitmapLoader 的加载任务
public final class BitmapLoadCallable implements java.util.concurrent.Callable {

    public final int index;
    /**
     * The runtime type must match the index: Uri for 0, byte[] for 1 and AssetFileDescriptor
     * otherwise. A mismatch makes call throw ClassCastException.
     */
    public final Object value;

    @Override
    public Object call() {
        switch (index) {
            case 0: {
                return SimpleBitmapLoader.a((Uri) value);
            }
            case 1: {
                return SimpleBitmapLoader.b((byte[]) value);
            }
            default: {
                return (AssetFileDescriptor) value;
            }
        }
    }

    public BitmapLoadCallable(final Object value, final int index) {
        this.index = index;
        this.value = value;
    }
}
