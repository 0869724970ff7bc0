/*
 * Guava Supplier that builds a value from one stored LoadControl, using a static builder helper
 * picked by kind. Kind 0 uses DefaultPreloadManager.Builder; kind 1 and any other value use two
 * different ExoPlayer.Builder helpers. Each get asks the helper again rather than caching.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
  public final int kind;
  public final LoadControl loadControl;
  public PlayerBuilderSupplier(LoadControl loadControl, int kind) {
    this.kind = kind;
    this.loadControl = loadControl;
  }
  @Override
  public final Object get() {
    int kind = this.kind;
    LoadControl loadControl = this.loadControl;
    switch (kind) {
      case 0: return DefaultPreloadManager.Builder.c(loadControl);
      case 1: return ExoPlayer.Builder.g(loadControl);
      default: return ExoPlayer.Builder.v(loadControl);
    }
  }
}
