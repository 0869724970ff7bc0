/*
 * A Guava Supplier that defers one of several context-based factory calls until get() runs. The
 * int given at construction picks the call, and any value outside 0 to 7 falls through to the last
 * one. Each get() makes a fresh call, and nothing is cached here.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier2 implements Supplier {
    public final Context context;
    /**
     * 0 picks AudioFocusManager, 1 and 2 pick DefaultPreloadManager.Builder, and 3 to 7 pick
     * ExoPlayer.Builder methods.
     */
    public final int i;

    public ExoPlayerBuilderSupplier2(Context context, int i) {
        this.i = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        return switch (this.i) {
            case 0 -> AudioFocusManager.b(this.context);
            case 1 -> DefaultPreloadManager.Builder.a(this.context);
            case 2 -> DefaultPreloadManager.Builder.d(this.context);
            case 3 -> ExoPlayer.Builder.b(this.context);
            case 4 -> ExoPlayer.Builder.e(this.context);
            case 5 -> ExoPlayer.Builder.d(this.context);
            case 6 -> ExoPlayer.Builder.u(this.context);
            case 7 -> ExoPlayer.Builder.l(this.context);
            // For example, both i = 8 and i = -1 end up here.
            default -> ExoPlayer.Builder.k(this.context);
        };
    }
}
