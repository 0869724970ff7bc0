/*
 * Defers one of three SimpleBasePlayer static calls on a saved state and index behind a Guava
 * Supplier, so the value is computed only when get is called.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier4 implements Supplier {
   public final int kind;
   public final SimpleBasePlayer.State state;
   public final int index;

   public Object get() {
      // 0 picks P and 1 picks J. Every other kind picks z.
      switch(this.kind) {
   case 0:
      return SimpleBasePlayer.P(this.state, this.index);
   case 1:
      return SimpleBasePlayer.J(this.state, this.index);
   default:
      return SimpleBasePlayer.z(this.state, this.index);
      }
   }

   public PlayerStateSupplier4(SimpleBasePlayer.State state, int index, int kind) {
      this.kind = kind;
      this.state = state;
      this.index = index;
   }
}
