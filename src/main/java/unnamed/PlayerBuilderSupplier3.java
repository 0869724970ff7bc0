/*
 * Guava Supplier that waits until get() is called to build a value from a TrackSelector. Kind 0
 * uses ExoPlayer.Builder.s and any other kind uses ExoPlayer.Builder.m, both receiving the stored
 * selector.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier3 implements Supplier {
   public final int kind;
   public final TrackSelector selector;

   public PlayerBuilderSupplier3(TrackSelector selector, int kind) {
      this.kind = kind;
      this.selector = selector;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return ExoPlayer.Builder.s(this.selector);
         default:
            return ExoPlayer.Builder.m(this.selector);
      }
   }
}
