/*
 * A Guava Supplier whose fixed variant chooses what each get() call produces. Variants 0 to 2 and
 * 4 return static helpers on DataSourceBitmapLoader, DefaultMediaNotificationProvider,
 * DefaultPlaybackSessionManager and SimpleBitmapLoader, and variant 3 builds a DefaultLoadControl.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.SimpleBitmapLoader;

import com.google.common.base.Supplier;

public final class MediaServiceFactory implements Supplier {
    public final int variant;

    public MediaServiceFactory(int i) {
        this.variant = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultMediaNotificationProvider.a();
            case 2:
                return DefaultPlaybackSessionManager.a();
            case 3:
                // Each call creates a new instance with the library's default settings.
                return new DefaultLoadControl();
            case 4:
                return SimpleBitmapLoader.c();
            default:
                // A variant outside 0 to 4 fails only when get() is first called, not at
                // construction.
                throw new IllegalStateException();
        }
    }
}
