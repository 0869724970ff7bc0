/*
 * Guava Supplier that captures one player State and one boolean and, on each get, passes both to a
 * static SimpleBasePlayer helper picked by variant: 0 uses b0, 1 a0, 2 n0 and any other m0.
 * Nothing is cached, so every get calls the helper again.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier3 implements Supplier {
   public final int variant;
   public final SimpleBasePlayer.State state;
   public final boolean enabled;

   public PlayerStateSupplier3(SimpleBasePlayer.State state, boolean enabled, int variant) {
      this.variant = variant;
      this.state = state;
      this.enabled = enabled;
   }

   @Override
   public final Object get() {
      switch (this.variant) {
         case 0:
            return SimpleBasePlayer.b0(this.state, this.enabled);
         case 1:
            return SimpleBasePlayer.a0(this.state, this.enabled);
         case 2:
            return SimpleBasePlayer.n0(this.state, this.enabled);
         default:
            return SimpleBasePlayer.m0(this.state, this.enabled);
      }
   }
}
