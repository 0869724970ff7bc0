/*
 * Supplies objects built from one captured RenderersFactory, with classId choosing which static
 * builder call makes them.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier2 implements Supplier {
   private final int classId;
   private final RenderersFactory renderersFactory;

   public PlayerBuilderSupplier2(RenderersFactory renderersFactory, int classId) {
      this.classId = classId;
      this.renderersFactory = renderersFactory;
   }

   @Override
   public final Object get() {
      RenderersFactory factory = this.renderersFactory;
      // classId 0 uses the preload-manager call e, 1 to 3 use ExoPlayer.Builder a, f and q, and
      // any other value uses n; each get repeats the call.
      switch (this.classId) {
         case 0:
            return DefaultPreloadManager.Builder.e(factory);
         case 1:
            return ExoPlayer.Builder.a(factory);
         case 2:
            return ExoPlayer.Builder.f(factory);
         case 3:
            return ExoPlayer.Builder.q(factory);
         default:
            return ExoPlayer.Builder.n(factory);
      }
   }
}
