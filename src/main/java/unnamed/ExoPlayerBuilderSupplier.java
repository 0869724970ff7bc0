/*
 * A Guava Supplier that, on each get, passes its stored MediaSource.Factory to one of four
 * ExoPlayer.Builder static helpers chosen by switching_field.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {
    public final MediaSource.Factory factory;
    public final int switching_field;

    public ExoPlayerBuilderSupplier(MediaSource.Factory factory, int i) {
        this.switching_field = i;
        this.factory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.switching_field;
        MediaSource.Factory factory = this.factory;
        // Values 0, 1 and 2 pick j, p and c. A value of 3, a negative one or anything larger falls
        // through to h.
        if (i == 0) {
            return ExoPlayer.Builder.j(factory);
        }
        if (i == 1) {
            return ExoPlayer.Builder.p(factory);
        }
        if (i == 2) {
            return ExoPlayer.Builder.c(factory);
        }
        return ExoPlayer.Builder.h(factory);
    }
}
